// Stand-in for EasyFloat's ShowPattern (not served): where the float shows.
package com.lzf.easyfloat.enums;

/**
 * Only this constant here; EasyFloat also has FOREGROUND, BACKGROUND and ALL_TIME.
 */
public enum ShowPattern {
  CURRENT_ACTIVITY
}
