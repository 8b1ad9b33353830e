// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs), not served here: only the members this app calls.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    /** Lets the enclosing ViewPagerBottomSheetBehavior follow the ViewPager's current page. */
    public static void setupViewPager(ViewPager viewPager) {
        final View sheet = findBottomSheetParent(viewPager);
        if (sheet == null) {
            return;
        }
        final ViewPagerBottomSheetBehavior<View> behavior = ViewPagerBottomSheetBehavior.from(sheet);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.post(behavior::invalidateScrollingChild);
            }
        });
    }

    private static View findBottomSheetParent(View view) {
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
