// Stand-in for EasyFloat's SidePattern (not served): which edge the float snaps to.
package com.lzf.easyfloat.enums;

public enum SidePattern {
  RESULT_HORIZONTAL
}
