package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for SlidePtrClassicFrameLayout, which the served ultra-ptr lacks: the classic
 * pull-to-refresh layout that leaves sideways slides to its content.
 */
public class SlidePtrClassicFrameLayout extends PtrClassicFrameLayout {

    public SlidePtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableWhenHorizontalMove(true);
    }
}
