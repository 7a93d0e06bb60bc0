package com.jalsator.input;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.events.RxBus;

import java.lang.ref.WeakReference;

/**
 * Tracks whether input is hidden, the system keyboard, or a custom view in its own window sized
 * like the keyboard. Every state change is posted on this bus as a SoftInputStateChangedEvent.
 */
public class SoftInputManager extends RxBus implements ViewTreeObserver.OnGlobalLayoutListener {


    public enum CustomViewBackMode {
        HIDE, SHOW_KEYBOARD
    }

    /**
     * Used as raw pixels for the keyboard-detection threshold in onGlobalLayout. It is scaled by
     * density only for the starting keyboard height in register.
     */
    protected static final int k_MIN_KEYBOARD_HEIGHT_PX = 200;

    protected CustomViewBackMode m_customViewBackMode = CustomViewBackMode.HIDE;
    protected WeakReference<Activity> m_activity;
    protected View m_uiView;
    protected ISoftInputCustomViewFactory m_customViewFactory;
    protected View m_uiCustomView;
    protected UICustomViewContainer m_uiCustomViewContainer;

    protected WindowManager m_windowMgr;
    protected WindowManager.LayoutParams m_customLayoutParams;

    protected InputMethodManager m_inputMgr;

    protected SoftInputState m_state = SoftInputState.HIDDEN;
    protected int m_portraitHeight;
    protected int m_landscapeHeight;
    protected int m_visibleHeight;
    protected int m_lastOrientation;
    protected Rect m_visibleFrame = new Rect();


    /**
     * Before switching, the previous factory's window, container and layout params are removed.
     */
    public <T> SoftInputManager setCustomViewFactory(ISoftInputCustomViewFactory<T> factory) {

        // Remove the old view if there was one
        if( m_customViewFactory != null ) {

            if( m_uiCustomViewContainer != null ) {

                hideCustomInput();
                m_uiCustomViewContainer.removeAllViews();
                m_uiCustomViewContainer = null;
                m_customLayoutParams = null;
            }

            m_uiCustomView = null;
            m_customViewFactory = null;
        }

        m_customViewFactory = factory;

        return this;
    }

    public SoftInputManager setCustomViewBackMode(CustomViewBackMode mode) {

        m_customViewBackMode = mode;

        return this;
    }

    public SoftInputState getState() {

        return m_state;
    }


    public void setState(SoftInputState state) {

        // CUSTOM needs a factory. Without one the request is ignored and no event is posted.
        if( state == SoftInputState.CUSTOM && m_customViewFactory == null )                  return;

        SoftInputState previousState = m_state;

        // Asking for the current state posts no event.
        if( previousState == state ) return;

        m_state = state;

        switch( m_state ) {

            case CUSTOM:

                showCustomInput();

                // The custom window could not be added, so the previous state is kept.
                if( m_state != SoftInputState.CUSTOM ) {

                    m_state = previousState;
                    sizeRootView();
                    break;
                }

                post( new SoftInputStateChangedEvent( m_state, previousState ) );

                break;

            case KEYBOARD:

                showKeyboard();
                post( new SoftInputStateChangedEvent( m_state, previousState ) );

                break;

            case HIDDEN:

                // If we have a custom input visible, we want to clear the
                // add margin added to the root view.  Otherwise allow us
                // to be resized by the window when the keyboard is hidden.
                if( previousState == SoftInputState.CUSTOM ) {

                    // m_state is already HIDDEN here, so the insets listener drops the input
                    // height from the bottom inset.
                    sizeRootView();
                }

                hideCustomInput();
                hideKeyboard();
                post( new SoftInputStateChangedEvent( m_state, previousState ) );

                break;
        }
    }


    /**
     * The largest keyboard height seen for the current orientation. It starts at the
     * density-scaled minimum.
     */
    public int height() {

        return ( m_uiView != null && m_uiView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) ?
                m_landscapeHeight :
                m_portraitHeight;
    }

    /**
     * Null unregisters: focus is cleared and input hidden first. A new activity always detaches
     * the previous one before attaching.
     */
    public void register(Activity activity) {

        // Unregister by setting an undefined activity
        if( activity == null ) {

            Activity activeActivity = m_activity != null ? m_activity.get() : null;

            if( activeActivity != null && activeActivity.getCurrentFocus() != null ) {

                activeActivity.getCurrentFocus().clearFocus();
            }

            setState( SoftInputState.HIDDEN );
        }

        if( m_uiView != null ) {

            m_uiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            hideCustomInput();
            if( m_uiCustomViewContainer != null ) m_uiCustomViewContainer.removeAllViews();
            m_uiCustomViewContainer = null;
            m_customLayoutParams = null;
            m_activity = null;
            m_uiView = null;
            m_inputMgr = null;
            m_windowMgr = null;
        }

        if( activity != null ) {

            // Scale the minimum keyboard height in pixels based on the density of the screen
            int heightPixels = (int) Math.ceil( activity.getResources().getDisplayMetrics().density * k_MIN_KEYBOARD_HEIGHT_PX);

            // Held weakly, so this manager does not keep the activity from being collected.
            m_activity = new WeakReference<>( activity );
            m_uiView = activity.getWindow().getDecorView();
            m_uiView.getViewTreeObserver().addOnGlobalLayoutListener( this );

            // This is the key to ensuring that the layout gets resized (not just moved)
            // so that we can account for the input when the custom view is open as well.
            m_uiView.setFitsSystemWindows( true );
            m_uiView.setOnApplyWindowInsetsListener( (View view, WindowInsets insets) -> {

                int stableInset = insets.getStableInsetBottom();

                // Ignore the bottom window inset if the keyboard is already open.
                // This is so that we can account for the bottom margin ourselves
                // after the inset is applied.  Otherwise, we end up with the size
                // of the keyboard added to the keyboard height and the bottom margin of
                // the root view when the keyboard is open.
                if( getState() == SoftInputState.KEYBOARD ) {

                    stableInset = 0;
                }

                // If our input is visible (open) then we need to add the input
                // height to the root view's bottom margin.  When compensating for
                // insets automatically owever, WindowInsets#getStableInset... methods return
                // 0 for the bottom inset which means that we need to compensate for the extra margin ourselves.
                if( getState() != SoftInputState.HIDDEN ) {

                    stableInset += height();
                }

                // Apply the system window insets with the custom bottom margin appended

                return insets.replaceSystemWindowInsets(
                        insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        stableInset );
            } );

            m_inputMgr = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
            m_windowMgr = (WindowManager) activity.getSystemService( Context.WINDOW_SERVICE );
            m_portraitHeight = heightPixels;
            m_landscapeHeight = heightPixels;

            createCustomViewContainer( activity );
        }
    }

    protected void createCustomView() {

        if( m_windowMgr == null || m_customViewFactory == null ) return;

        if( m_uiCustomViewContainer == null ) createCustomViewContainer( m_activity.get() );

        m_uiCustomViewContainer.removeAllViews();
        // The factory gets this::post so the custom view can publish events on this bus.
        m_uiCustomView = m_customViewFactory.create( this::post );

        // Make sure our custom view isn't a child of another view somewhere
        if( m_uiCustomView.getParent() != null ) {

            ViewGroup parent = (ViewGroup) m_uiCustomView.getParent();
            parent.removeView( m_uiCustomView );
        }

        m_uiCustomViewContainer.addView( m_uiCustomView );
    }

    protected void createCustomViewContainer(Activity activity) {

        // Builds the container only when none exists. Registering a new activity clears the old
        // container and its layout params first.
        if( m_uiCustomViewContainer != null ) return;

        m_customLayoutParams = new WindowManager.LayoutParams();

        m_uiCustomViewContainer = new UICustomViewContainer( activity );

        // Layout the custom input to appear right above the nav bar
        m_customLayoutParams.gravity = Gravity.BOTTOM;
        m_customLayoutParams.token = getWindowToken();

        // Make the custom view act like an overlay
        m_customLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    protected int getWidth() {

        Point point = new Point();
        m_windowMgr.getDefaultDisplay().getSize( point );

        return point.x;
    }

    protected IBinder getWindowToken() {

        return m_uiCustomViewContainer.getWindowToken();
    }

    protected void hideCustomInput() {

        // Hiding is best effort: it does nothing when unregistered, and window manager errors are
        // swallowed.
        if( m_windowMgr == null || m_uiCustomViewContainer == null ) return;

        try {

            if( m_uiCustomViewContainer.getParent() != null ) {

                // Removes synchronously so the re-add in showCustomInput starts from a detached
                // container.
                m_windowMgr.removeViewImmediate( m_uiCustomViewContainer );
            }

        } catch( Exception ex ) { }
    }

    protected void hideKeyboard() {

        // Note: m_uiView and m_inputMgr are null when our activity is unregistered.
        if( m_inputMgr != null ) {

            // m_uiView is set and cleared together with m_inputMgr in register, so it is non-null
            // here.
            m_inputMgr.hideSoftInputFromWindow( m_uiView.getWindowToken(), 0 );
        }
    }

    /**
     * Heights only grow per orientation. Portrait 600 with a keyboard of 820 becomes 820, and a
     * later 700 leaves it at 820.
     */
    protected void setHeight(int height) {

        boolean landscape =
                m_uiView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;


        if( ( landscape && height > m_landscapeHeight ) || ( !landscape && height > m_portraitHeight ) ) {

            if( landscape ) {

                m_landscapeHeight = height;
            }
            else {

                m_portraitHeight = height;
            }
        }
    }

    protected void showCustomInput() {

        createCustomView();

        if( m_windowMgr == null || m_uiCustomView == null ) return;

        // Detaches first so addView never gets an attached container. Sizing before the add makes
        // the add use the new params.
        hideCustomInput();
        sizeAndAddCustomView();

        try {

            m_windowMgr.addView( m_uiCustomViewContainer, m_customLayoutParams );
            // The system keyboard is hidden only once the custom window is up.
            hideKeyboard();

        } catch( Exception ex ) { m_state = SoftInputState.HIDDEN; }
    }

    protected void showKeyboard() {

        if( m_inputMgr != null ) {

            // toggleSoftInput toggles visibility. setState reaches this only on a change into
            // KEYBOARD.
            m_inputMgr.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT, 0 );
            hideCustomInput();
        }
    }

    protected void sizeAndAddCustomView() {

        m_customLayoutParams.height = height();
        m_customLayoutParams.width = getWidth();

        // Applies new params to an attached window. A detached one picks them up on its next
        // addView.
        if( m_uiCustomViewContainer.getParent() != null ) {

            m_windowMgr.updateViewLayout( m_uiCustomViewContainer, m_customLayoutParams );
        }

        sizeRootView();
    }

    protected void sizeRootView() {

        // Ask the window to re-apply the system window insets so the content area
        // is resized around the custom view.
        m_uiView.requestApplyInsets();
    }


    @Override
    public void onGlobalLayout() {

        m_uiView.getWindowVisibleDisplayFrame( m_visibleFrame );
        int frameHeight = m_visibleFrame.height();

        int orientation = m_uiView.getResources().getConfiguration().orientation;
        int lastOrientation = m_lastOrientation;

        // Recorded before the early return so the next layout compares against the new
        // orientation. It starts at 0 (ORIENTATION_UNDEFINED), so the first layout only records
        // it.
        m_lastOrientation = orientation;

        // If the orientation has changed, return because we're just redrawing all of the screen views
        if( orientation != lastOrientation ) return;

        // If our custom view is visible, then we'll always scale it to match the keyboard
        if( m_state == SoftInputState.CUSTOM ) {

            // While CUSTOM is shown, m_visibleHeight is not updated.
            sizeAndAddCustomView();
        }
        else {

            // The first measured layout only records a baseline.
            if( m_visibleHeight != 0 ) {

                // If the visible height shrank by more than the minimum keyboard height
                // since the last layout, then we know the keyboard has opened
                if( m_visibleHeight > frameHeight + k_MIN_KEYBOARD_HEIGHT_PX ) {

                    // The keyboard height represents the empty space between the bottom of the window
                    // and the bottom of the visible frame
                    int heightDiff = m_uiView.getHeight() - m_visibleFrame.bottom;

                    if( heightDiff > 0 ) {

                        setHeight( heightDiff );

                        // Update the custom input height so that it matches the keyboard
                        if( m_customLayoutParams != null ) {

                            m_customLayoutParams.height = heightDiff;
                        }

                        // If the keyboard is open, then this means that we need to put the input manager into keyboard mode
                        if( m_state == SoftInputState.HIDDEN && m_activity.get().getCurrentFocus() instanceof TextView ) {

                            m_state = SoftInputState.KEYBOARD;

                            post( new SoftInputStateChangedEvent( m_state, SoftInputState.HIDDEN ) );
                        }
                    }
                }
                else if( m_visibleHeight + k_MIN_KEYBOARD_HEIGHT_PX < frameHeight ) {

                    if( m_state != SoftInputState.HIDDEN ) {

                        if( m_state == SoftInputState.KEYBOARD ) {

                            m_state = SoftInputState.HIDDEN;

                            // We've completely hidden the input
                            post( new SoftInputStateChangedEvent( m_state, SoftInputState.KEYBOARD ) );
                        }
                    }
                }
            }

            // The baseline updates every layout, so changes are measured against the previous
            // layout, not the first.
            m_visibleHeight = frameHeight;
            // Re-applies insets after each layout so the bottom inset follows the current state.
            sizeRootView();
        }
    }

    protected class UICustomViewContainer extends FrameLayout {

        public UICustomViewContainer(Context context) {

            super( context );
        }

        @Override
        public boolean dispatchKeyEventPreIme(KeyEvent event) {

            // Back is intercepted before the IME only while the custom view is shown. Otherwise
            // normal dispatch runs.
            if( getState() == SoftInputState.CUSTOM ) {

                // If the back button is pressed while our custom view is visible, we can
                // either hide the view or show the keyboard.
                if( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {

                    setState( m_customViewBackMode == CustomViewBackMode.HIDE ? SoftInputState.HIDDEN : SoftInputState.KEYBOARD );

                    // Consume the back button
                    return true;
                }
            }

            return super.dispatchKeyEventPreIme( event );
        }
    }
}
