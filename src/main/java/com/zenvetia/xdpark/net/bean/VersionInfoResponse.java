/*
 * Read-only answer describing an available update.
 */
package com.zenvetia.xdpark.net.bean;

/**
 * A newer release of the app: its version, download address, size, and the oldest version still
 * served.
 */
public class VersionInfoResponse {
  /**
   * Every field is a string, including filesize. Comparing version or perversion with the running
   * version is left to the caller.
   */
  private String version;
  private String url;
  private String filesize;
  private String perversion;

  public String getVersion() {
    return version;
  }

  public String getUrl() {
    return url;
  }

  public String getFilesize() {
    return filesize;
  }

  public String getPerversion() {
    return perversion;
  }
}
