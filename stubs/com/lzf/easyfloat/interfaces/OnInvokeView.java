// Stand-in for EasyFloat's OnInvokeView (not served): hands over the float's view once it is made.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
  void invoke(View view);
}
