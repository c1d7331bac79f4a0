/*
 * The picture and tap address of a slide, as plain strings; only the picture can be set.
 */
package com.zenvetia.xdpark.model;

/**
 * A carousel slide: its picture and the address a tap opens.
 */
public class CarouselInfo {
  private String img;
  private String redirect_url;

  public String getImg() {
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public String getRedirect_url() {
    return redirect_url;
  }
}
