/*
 * Runs a three-step bump builder: an editor, a preview and a submit view held in a view stack,
 * with a nav bar that shows the current step and is refreshed whenever editor text or validation
 * changes. init builds every view once around a single shared Bump, and reset clears that bump and
 * rewinds all views to the editor. Submitting always goes through attemptSubmit, which opens a
 * login dialog when no valid user is stored. Auth-state events from the bus then either retry the
 * submit or store the current bump with BumpCookie. The bus subscription lasts only from onResume
 * to onPause.
 */
package com.cybero.apps.network.sections.bumps.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.BumpSubmittedTrack;
import com.cybero.apps.network.analytics.tracks.BumpTypedTrack;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.memberservices.ui.UIAuthDialog;
import com.cybero.apps.network.sections.bumps.io.BumpCookie;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.UIEditor;
import com.cybero.apps.network.sections.bumps.ui.builder.navbar.UINavBar;
import com.cybero.apps.network.sections.bumps.ui.builder.preview.UIPreview;
import com.cybero.apps.network.sections.bumps.ui.builder.submit.UISubmit;
import com.cybero.apps.network.sections.bumps.ui.builder.submit.UISubmitPending;
import com.cybero.apps.network.sections.bumps.ui.builder.success.UISuccess;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.Track;
import com.cybero.bumps.services.CleanAndSaveBumpService;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.Transition;
import com.jalsator.widget.UIViewStack;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.events.AuthStateChangedEvent;
import com.valdano.memberservices.io.UserCookie;

public class BumpBuilderController extends BaseFragment {

	@Inject
	protected Bus m_dispatcher;
	
	@Inject
	protected TrackingManager m_trackingMgr;

	@Inject
	protected Model m_model;

	@Inject
	protected CleanAndSaveBumpService m_saveService;
	
	/**
	 * The one bump shared by the nav bar, editor messages, preview, submit and success views;
	 * reset clears it in place rather than replacing it, so those views keep pointing at the same
	 * object.
	 */
	protected Bump m_data;
	protected ViewGroup m_uiContainer;
	protected UIBannerAd m_uiAd;
	protected UIEditor m_uiEditor;
	protected UINavBar m_uiNav;
	protected UIPreview m_uiPreview;
	protected UISubmit m_uiSubmit;
	protected UISubmitPending m_uiSubmitPending;
	protected UISuccess m_uiSuccess;
	protected UIViewStack m_uiViewStack;
	protected UIMessage m_uiMessage;
	
	public static BumpBuilderController newInstance() {
		BumpBuilderController controller = new BumpBuilderController();
		return controller;
	}

	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_value) {
		super.setLifeCycleState(p_value);
		
		// The ad is null until init has run from onCreateView, so lifecycle states are forwarded
		// only once it exists.
		if (m_uiAd != null) m_uiAd.setLifeCycleState(p_value);
	}
	
	/**
	 * A user counts as logged out when none is stored or its auth is not valid; onAuthStateChanged
	 * calls back into this method when an authenticated event arrives.
	 */
	protected void attemptSubmit(Bump p_bump) {
		User user = UserCookie.get(getActivity());
		if (user == null || !user.auth.isValid()) {
			UIAuthDialog.create(getActivity()).show();
		} else {
			submit(p_bump);
		}
	}
	
	/**
	 * Returns true and adds the pending panel when BumpCookie holds a bump; otherwise it removes
	 * the panel and returns false.
	 */
	protected boolean checkForPendingSave() {
		boolean shown = true;
		Bump builderBump = BumpCookie.get(getActivity());
		
		if (builderBump == null) {
			m_uiSubmitPending.remove();
			shown = false;
		} else {
			m_uiContainer.addView(m_uiSubmitPending);
		}
		return shown;
	}
	
	/**
	 * Called only from onCreateView while m_uiContainer is null, so views and handlers are built
	 * once per fragment and reused when the view is recreated; it needs the injected model's
	 * config.
	 */
	protected void init(LayoutInflater p_inflater) {
		final Context ctx = getActivity();
		
		m_data = new Bump();
		
		// Inflated without a root so it stays unattached; onCreateView hands it to the framework.
		m_uiContainer = (ViewGroup)p_inflater.inflate(R.layout.bumps_builder, null);
		
		m_uiAd = (UIBannerAd)m_uiContainer.findViewById(R.id.ad);
		
		// Full-size overlay used for the submit's loading and error states; its button simply
		// dismisses it.
		m_uiMessage = new UIMessage(ctx);
		m_uiMessage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_uiMessage.setButtonClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_uiMessage.remove();
			}
		});
		
		m_uiNav = (UINavBar)m_uiContainer.findViewById(R.id.nav);
		m_uiNav.setTimeLimit(m_model.config.bumps.timeLimit);
		m_uiNav.setBump(m_data);
		m_uiNav.setBackClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				onBackClicked();
			}
		});
		// Clear resets the whole builder, not only the current step.
		m_uiNav.setClearClickhandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				reset();
			}
		});
		m_uiNav.setNextClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				onNextClicked();
			}
		});
		
		m_uiEditor = new UIEditor(ctx);
		m_uiEditor.setTimeLimit(m_model.config.bumps.timeLimit);
		m_uiEditor.setMessages(m_data.messages);
		// Any frame edit or validity change re-runs the nav update so the nav bar reflects the
		// latest bump.
		m_uiEditor.setFrameChangeHandler(new UIEditor.FrameChangeHandler() {
			@Override
			public void onFrameTextChanged(int p_index, Track p_data) {
				m_uiNav.update();
			}
		});
		m_uiEditor.setValidationChangedHandler(new ValidationChangedHandler() {
			@Override
			public void onValidationChanged(boolean p_value) {
				m_uiNav.update();
			}
		});
		
		m_uiPreview = new UIPreview(ctx);
		m_uiPreview.setBump(m_data);
		m_uiPreview.setSounds(m_model.config.bumps.sounds);
		m_uiPreview.setValidationChangedHandler(new ValidationChangedHandler() {
			@Override
			public void onValidationChanged(boolean p_value) {
				m_uiNav.update();
			}
		});
		
		m_uiSubmit = new UISubmit(ctx);
		m_uiSubmit.setBump(m_data);
		m_uiSubmit.setCategories(m_model.config.bumps.categories);
		// This submits m_data, the bump being built, while the pending panel submits the bump
		// stored in BumpCookie.
		m_uiSubmit.setSubmitClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				attemptSubmit(m_data);
			}
		});
		m_uiSubmit.setPrivacyURL(m_model.config.privacyPolicy);
		m_uiSubmit.setTermsURL(m_model.config.terms);
		
		m_uiSubmitPending = new UISubmitPending(ctx);
		m_uiSubmitPending.setCloseClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				// Closing the pending panel discards the stored bump as well as hiding the panel.
				BumpCookie.delete(ctx);
				m_uiSubmitPending.remove();
			}
		});
		m_uiSubmitPending.setSubmitClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				// The stored bump is read at click time, not when the panel was built.
				attemptSubmit(BumpCookie.get(ctx));
			}
		});
		
		m_uiSuccess = new UISuccess(ctx);
		m_uiSuccess.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_uiSuccess.setBump(m_data);
		m_uiSuccess.setConfig(m_model.config.bumps.share);
		m_uiSuccess.setCloseClickedHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {
				reset();
			}
		});
		
		// The order of adds defines the steps: index 0 editor, 1 preview, 2 submit; pushes slide
		// in from the right and pops from the left.
		m_uiViewStack = (UIViewStack)m_uiContainer.findViewById(R.id.content);
		m_uiViewStack.defaultPopTransition(new Transition(R.anim.slide_in_left, R.anim.slide_out_right));
		m_uiViewStack.defaultPushTransition(new Transition(R.anim.slide_in_right, R.anim.slide_out_left));
		m_uiViewStack.add(m_uiEditor);
		m_uiViewStack.add(m_uiPreview);
		m_uiViewStack.add(m_uiSubmit);
		m_uiViewStack.to(0, new Transition());
	}
	
	/**
	 * Clears the shared bump, resets each step view, drops the success overlay and returns to the
	 * editor with the nav updated.
	 */
	protected void reset() {
		m_data.clear();
		m_uiEditor.reset();
		m_uiPreview.reset();
		m_uiSubmit.reset();
		m_uiSuccess.remove();
		m_uiViewStack.to(0, new Transition());
		setupStep();
	}
	
	/**
	 * Called after every stack move; the nav step is one-based, so the preview at index 1 shows
	 * step 2. The preview is paused on every step change.
	 */
	protected void setupStep() {
		m_uiNav.setStep(m_uiViewStack.index()+1);
		m_uiPreview.pause();
	}
	
	/**
	 * Reached only through attemptSubmit, which has already checked for a stored user, so
	 * user.name is read without a null check. The overlay shows loading while the save runs.
	 */
	protected void submit(final Bump p_data) {
		m_trackingMgr.track(new BumpSubmittedTrack());	
		
		User user = UserCookie.get(getActivity());
		p_data.author = user.name;
		
		m_uiMessage.showLoading("saving bump...");
		m_uiMessage.addTo(m_uiContainer);
		
		m_saveService.send(getActivity(), p_data, new AsyncDataHandler(){
			@Override
			public void onFinished() {
				// On success the stored bump is deleted, the returned data is kept as m_data's URL
				// and the success overlay replaces the loading one; on failure the overlay stays
				// with an error text.
				if (succeeded) {
					BumpCookie.delete(getActivity());
					m_data.URL = (String)data;
					m_uiSubmitPending.remove();
					m_uiSuccess.addTo(m_uiContainer);
					m_uiMessage.remove();
				} else {
					m_uiMessage.setMainText("error saving bump");
				}
			}
		});
	}
	
	/**
	 * Delivered only while registered on the bus, between onResume and onPause.
	 */
	@Subscribe
	public void onAuthStateChanged(AuthStateChangedEvent p_event){
		Bump builderBump = BumpCookie.get(getActivity());
		if (p_event.authenticated) {
			// prefer a previously saved bump over the one currently in the builder
			if (builderBump == null) builderBump = m_data;
			attemptSubmit(builderBump);
			
		} else {
			// keep the current bump so it can be submitted after logging in
			BumpCookie.set(getActivity(), m_data);
		}
	}
	
	protected void onBackClicked() {
		m_uiViewStack.prev();
		setupStep();
	}
	
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
			
		if (m_uiContainer == null) init(p_inflater);
		// The container survives view recreation, so it is detached from its old parent first; a
		// view can have only one parent.
		if (m_uiContainer.getParent() != null) ((ViewGroup)m_uiContainer.getParent()).removeView(m_uiContainer);
		
		return m_uiContainer;
	}
	
	@Override
	public boolean onBackPressed() {
		// Overlays win: if the pending or success panel is showing, back resets the builder;
		// otherwise it steps back unless on the editor, where false lets the host handle it.
		boolean handled = true;
		
		if (m_uiSubmitPending.getParent() != null) {
			reset();
		} else if (m_uiSuccess.getParent() != null) {
			reset();
		} else if (m_uiViewStack.index() != 0) {
			onBackClicked();
		} else {
			// default behavior
			handled = false;
		}
		
		return handled;
	}
	
	protected void onNextClicked() {
		// The typed event is tracked only when leaving the editor step.
		if (m_uiViewStack.index() == 0) m_trackingMgr.track(new BumpTypedTrack());
		
		m_uiViewStack.next();
		setupStep();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the register call in onResume.
		m_dispatcher.unregister(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		m_dispatcher.register(this);
		
		// The ad is reloaded and the page view tracked on every resume.
		m_uiAd.load(AdUtil.getPlacement(m_model, Section.BUMPS_BUILDER, true));
		
		m_uiContainer.requestFocus();
		
		m_uiViewStack.refresh();
		
		m_trackingMgr.track(new PageViewedTrack(
				Section.BUMPS.analyticsLabel(), 
				Section.BUMPS.analyticsLabel()+":"+Section.BUMPS_BUILDER.analyticsLabel(), 
				"bump/" + Section.BUMPS_BUILDER.analyticsLabel(),
				"bumps"
		));
	}
	
}
