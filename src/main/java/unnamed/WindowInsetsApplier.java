/*
 * Adjusts window insets for a layout that hosts an action mode bar. While the bar is shown, it
 * works out how much of the system bar insets the sub-decor does not already fit, turns that into
 * left and right margins plus padding values for the bar, and may set the top inset to zero. If
 * the top changed, it rebuilds the insets with a builder chosen by platform level. The view then
 * applies them, and the method returns whatever the view produced.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class WindowInsetsApplier implements InsetsListener, DecorCallback {
    public final CompatDelegate host;

    public WindowInsetsApplier(CompatDelegate layout) {
        this.host = layout;
    }

    @Override // unnamed.InsetsListener
    public Provider onApplyWindowInsets(View v, Provider pair) {
        Provider result = pair;
        // originalTop never changes while newTop may drop to 0; comparing the two later decides
        // whether new insets must be built.
        int originalTop = result.impl.getSystemWindowInsets().top;
        int newTop = result.impl.getSystemWindowInsets().top;
        if (this.host.actionModeView != null && (this.host.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.host.actionModeView.getLayoutParams();
            boolean marginsChanged = false;
            if (this.host.actionModeView.isShown()) {
                // The two rectangles are allocated once on the host and reused on later calls.
                if (this.host.tempRect1 == null) {
                    this.host.tempRect1 = new Rect();
                    this.host.tempRect2 = new Rect();
                }
                Rect rect = this.host.tempRect1;
                Rect rect2 = this.host.tempRect2;
                rect.set(result.impl.getSystemWindowInsets().left, result.impl.getSystemWindowInsets().top, result.impl.getSystemWindowInsets().right, result.impl.getSystemWindowInsets().bottom);
                Insets systemBarInsets = result.impl.getInsets(2);
                ViewGroup subDecor = this.host.subDecor;
                // Below API 29 the hidden computeFitSystemWindows is reached through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = FitWindowsUtils.methodLookedUp;
                    // Fills rect2 with the insets the sub-decor fits, starting from the system
                    // window insets in rect.
                    ViewApi29.computeFitSystemWindows(subDecor, rect, rect2);
                } else {
                    // The reflective lookup happens only once, because of the flag. If it fails,
                    // the method stays null and rect2 is never filled, so the full system bar
                    // insets become margins.
                    if (!FitWindowsUtils.methodLookedUp) {
                        FitWindowsUtils.methodLookedUp = true;
                        try {
                            FitWindowsUtils.computeFitSystemWindows = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitWindowsUtils.computeFitSystemWindows.isAccessible()) {
                                FitWindowsUtils.computeFitSystemWindows.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = FitWindowsUtils.computeFitSystemWindows;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int fittedLeft = rect2.left;
                int fittedTop = rect2.top;
                int fittedRight = rect2.right;
                int fittedBottom = rect2.bottom;
                // Margins cover only what the sub-decor leaves unfitted and never go below zero.
                // Example: a system bar left inset of 24 with 0 fitted gives a left margin of 24.
                int left = Math.max(0, systemBarInsets.left - fittedLeft);
                int top = Math.max(0, systemBarInsets.top - fittedTop);
                int right = Math.max(0, systemBarInsets.right - fittedRight);
                int bottom = Math.max(0, systemBarInsets.bottom - fittedBottom);
                Insets marginInsets = Insets.of(left, top, right, bottom);
                int rightMargin = marginInsets.right;
                int currentLeftMargin = marginLayoutParams.leftMargin;
                int leftMargin = marginInsets.left;
                // Layout params are set again only when a margin actually changed, since
                // setLayoutParams requests a new layout.
                if (currentLeftMargin != leftMargin || marginLayoutParams.rightMargin != rightMargin) {
                    marginLayoutParams.leftMargin = leftMargin;
                    marginLayoutParams.rightMargin = rightMargin;
                    marginsChanged = true;
                }
                ActionBarContextView actionBarContextView = this.host.actionModeView;
                // The horizontal values subtract the margins. Example: rect.left 24 with a left
                // margin of 24 gives 0.
                int paddingLeft = rect.left - leftMargin;
                int paddingTop = rect.top;
                int paddingRight = rect.right - rightMargin;
                actionBarContextView.F = paddingLeft;
                actionBarContextView.G = paddingTop;
                actionBarContextView.H = paddingRight;
                actionBarContextView.k();
                // Without an overlay action mode, a shown bar takes the top inset, so the top
                // becomes 0 for what follows.
                if (!this.host.overlayActionMode && rect.top > 0) {
                    newTop = 0;
                }
            }
            if (marginsChanged) {
                this.host.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        if (originalTop != newTop) {
            int left = result.impl.getSystemWindowInsets().left;
            int right = result.impl.getSystemWindowInsets().right;
            int bottom = result.impl.getSystemWindowInsets().bottom;
            // Picks the newest builder that the running platform level supports; each one starts
            // from the original insets.
            InsetsBuilder builder = Build.VERSION.SDK_INT >= 36 ? new InsetsBuilder36(pair) : Build.VERSION.SDK_INT >= 35 ? new InsetsBuilder35(pair) : Build.VERSION.SDK_INT >= 34 ? new InsetsBuilder34(pair) : Build.VERSION.SDK_INT >= 31 ? new InsetsBuilder31(pair) : Build.VERSION.SDK_INT >= 30 ? new InsetsBuilder30(pair) : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilder29(pair) : new InsetsBuilderBase(pair);
            // Only the top changes; left, right and bottom are copied from the current insets.
            builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap weakHashMap = ViewCompatState.viewMap;
        WindowInsets windowInsets = result.toWindowInsets();
        if (windowInsets != null) {
            // The view's own handling runs last, and its output replaces the result only when it
            // differs.
            WindowInsets appliedInsets = v.onApplyWindowInsets(windowInsets);
            if (!appliedInsets.equals(windowInsets)) {
                result = Provider.fromWindowInsets(appliedInsets, v);
            }
        }
        return result;
    }
}
