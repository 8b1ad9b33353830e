// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs), not served here: only the members this app calls, built on material's BottomSheetBehavior.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * BottomSheetBehavior whose nested-scrolling child is looked up in the current page of a ViewPager inside the
 * sheet (material's own lookup takes the first scrolling view it meets, i.e. a page that may be off screen).
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public static final int STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED;

    /** material keeps the scrolling child in a package-private field; set it the way its own onLayoutChild does */
    private static Field scrollingChildField;

    static {
        try {
            scrollingChildField = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            scrollingChildField.setAccessible(true);
        } catch (Exception e) {
            scrollingChildField = null;
        }
    }

    private WeakReference<V> sheetRef;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        invalidateScrollingChild();
        return handled;
    }

    /** Looks the scrolling child up again, in the ViewPager's current page (call after a page change). */
    public void invalidateScrollingChild() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet == null || scrollingChildField == null) {
            return;
        }
        try {
            scrollingChildField.set(this, new WeakReference<>(findPageScrollingChild(sheet)));
        } catch (IllegalAccessException ignored) {
        }
    }

    private View findPageScrollingChild(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            return findPageScrollingChild(currentPage((ViewPager) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findPageScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page laid out at the current item: ViewPager puts page n at paddingLeft + n * (page width + margin). */
    static View currentPage(ViewPager pager) {
        int clientWidth = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        int expectedLeft = pager.getPaddingLeft() + pager.getCurrentItem() * (clientWidth + pager.getPageMargin());
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) lp).isDecor) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - expectedLeft);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    /** Callback type the app subclasses; same contract as material's. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
