/*
 * A modal sign-in dialog that lets the user pick a TV provider and then shows whether login
 * worked, reporting choices to an AuthDialogHandler. setStep swaps the content area between the
 * provider list and the result view, and the navbar follows the step number. Both views are built
 * lazily on first use. The listener receives a null selection when it is set, when the user goes
 * back to step 1, and on close unless step 3 shows success, after which it is told the dialog
 * closed. Showing locks the screen to portrait; close releases the lock.
 */
package com.cybero.apps.network.controllers.tve.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.TVELoginTrack;
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList;
import com.cybero.apps.network.controllers.tve.auth.result.UIAuthResult;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;
import com.valdano.tve.managers.nativesdk.config.AdobePassConfig;
import com.valdano.tve.managers.nativesdk.dialog.AuthDialogHandler;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialog;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialogFactory;
import com.valdano.tve.providers.data.ProviderManifest;

import javax.inject.Inject;

/**
 * Sign-in dialog for a TV provider. Step 1 shows the provider list after a reset, step 2 shows the
 * list as is, and step 3 shows the result. m_step is -1 until the first step is set.
 */
public class UIAuthDialog extends Dialog implements IAuthDialog
{
  @Inject
  protected AuthManager m_authMgr;

  @Inject
  protected ScreenOrientationManager m_orientationMgr;

  @Inject
  protected TrackingManager m_trackingMgr;

  protected AdobePassConfig m_config;

  protected View m_uiCloseBtn;
  private ViewGroup m_uiContent;
  private UIAuthNavbar m_uiNavBar;
  private UIProviderList m_uiProviderList;
  private UIAuthResult m_uiResult;

  private AuthDialogHandler m_listener;
  private int m_step;

  public UIAuthDialog(final Context context, AdobePassConfig cfg)
  {
    // Uses the modal theme, injects dependencies, and creates the WebView cookie sync instance
    // before any view exists.
    super(context, R.style.modal_theme);

    // inject deps
    Injection.inject(context, this);

    // init cookie sync
    CookieSyncManager.createInstance(getContext());

    // store config
    m_config = cfg;

    // init
    m_step = -1;
  }

  @Override
  public void setListener(AuthDialogHandler listener)
  {
    // Setting a listener at once reports a null selection, so it starts with no provider chosen.
    m_listener = listener;

    if(m_listener != null)
    {
      m_listener.onAuthDialogMvpdSelected(null);
    }
  }

  @Override
  public void cancel()
  {
    // The listener is notified and the orientation released before the base cancel runs.
    close();
    super.cancel();
  }

  @Override
  public void dismiss()
  {
    close();
    super.dismiss();
  }

  @Override
  public void show()
  {
    super.show();
    // The lock is keyed to this dialog, matching the release in close.
    m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
  }

  @Override
  public void showMvpdList(ProviderManifest manifest)
  {
    m_uiProviderList.setData(manifest);
  }

  /**
   * A cancelled login changes nothing. Success is tracked with the current list type, and step 3
   * then shows the result.
   */
  @Override
  public void showMvpdLoginResult(boolean success, boolean cancelled)
  {
    if(cancelled) return;
    // The tracked value is the provider list's current list type.
    if(success) m_trackingMgr.track(new TVELoginTrack(getProviderListUI().getListType().value()));

    this.getResultUI().setSuccess(success);
    this.setStep(3);
  }

  private void close()
  {
    // unlock screen orientation
    m_orientationMgr.release(this);

    // notify listener
    if (m_listener != null)
    {
      // Example: at step 3 with success only onAuthDialogClosed is sent; at step 1 or 2, or at
      // step 3 after a failure, a null selection goes out first.
      if(m_step != 3 || !this.getResultUI().getSuccess())
      {
        m_listener.onAuthDialogMvpdSelected(null);
      }

      m_listener.onAuthDialogClosed();
    }
  }

  protected UIProviderList getProviderListUI()
  {
    if(m_uiProviderList == null)
    {
      m_uiProviderList = new UIProviderList(this.getContext());
      // Picking a provider is forwarded to the listener only if one is set at that moment.
      m_uiProviderList.setHandler(provider -> {
        if(m_listener != null)
        {
          m_listener.onAuthDialogMvpdSelected(provider);
        }
      });
    }

    return m_uiProviderList;
  }

  protected UIAuthResult getResultUI()
  {
    if(m_uiResult == null)
    {
      m_uiResult = new UIAuthResult(this.getContext());
      // A failed result leads back to step 1, which resets the list; the watch action closes the
      // dialog through dismiss.
      m_uiResult.setErrorAction(() -> setStep(1));
      m_uiResult.setWatchAction(() -> dismiss());
    }

    return m_uiResult;
  }

  protected void setStep(int step)
  {
    // Repeating the current step changes nothing, so the list is not reset again.
    if(step == m_step) return;
    m_step = step;

    // update navbar
    m_uiNavBar.setStep(m_step);

    // remove list
    if(m_uiProviderList != null) m_uiProviderList.remove();

    // remove results
    if(m_uiResult != null) m_uiResult.remove();

    // update content
    switch(m_step)
    {
      case 1:
        getProviderListUI().reset();
        m_uiContent.addView(getProviderListUI());

      break;

      case 2:
        m_uiContent.addView(getProviderListUI());

      break;

      case 3:
        m_uiContent.addView(getResultUI());

      break;
    }
  }

  @Override
  public void onBackPressed()
  {
    // Example: step 2 goes back to step 1 and reports a null selection; step 3 after failure goes
    // back to step 2; step 3 after success falls through to the default back handling. At step 1
    // or below, including -1 before any step is set, the list first tries to return to its
    // previous list type.
    if(m_step > 1 && (m_step != 3 || !getResultUI().getSuccess()))
    {
      this.setStep(m_step - 1);

      if(m_step == 1 && m_listener != null)
      {
        m_listener.onAuthDialogMvpdSelected(null);
      }
    }
    else if(m_step <= 1)
    {
      if(!m_uiProviderList.setToPreviousListType())
      {
        super.onBackPressed();
      }
    }
    else
    {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // update appearance
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // handlers
    this.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface dialog)
      {
        close();
      }
    });

    // setup ui
    this.setContentView(R.layout.tve_auth_dialog);

    // bind close
    m_uiCloseBtn = this.findViewById(R.id.closeBtn);
    // The close button uses dismiss, so the close notifications run.
    m_uiCloseBtn.setOnClickListener(v -> dismiss());

    // add provider list
    m_uiContent = this.findViewById(R.id.content);
    // The list is added directly without setStep, so m_step stays -1 while the navbar shows step 1
    // from its own init.
    m_uiContent.addView(getProviderListUI());

    // setup navbar
    m_uiNavBar = this.findViewById(R.id.navBar);
  }

  /**
   * Shared factory that builds a new dialog for each context and config.
   */
  public static final IAuthDialogFactory factory = new AuthDialogFactory();

  private static class AuthDialogFactory implements IAuthDialogFactory<AdobePassConfig>
  {
    @Override
    public IAuthDialog getDialog(Context context, AdobePassConfig cfg)
    {
      return new UIAuthDialog(context, cfg);
    }
  }
}
