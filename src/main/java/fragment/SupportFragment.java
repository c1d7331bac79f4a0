package fragment;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

/**
 * A fragment whose status bar is set up through initImmersionBar each time it becomes visible.
 */
public abstract class SupportFragment extends SimpleImmersionFragment {
}
