/*
 * Read-only holder of a pushed message; DemoIntentService fills it from JSON and uses the type as
 * the message code.
 */
package com.zenvetia.xdpark.database.model;

/**
 * A pushed message: its type (10/11 notices, 16-19 unpaid parking), title and text.
 */
public class MessageInfoItem {
  private int type;
  private String title;
  private String text;

  public int getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }
}
