/*
 * Checks Google Play services availability and, when it is lacking, shows the library's resolution
 * dialog and reports the outcome as an Observable. A check opens one pending request with an ID
 * from the shared counter; it ends when the caller passes that ID to setResult, or when the
 * dialog's cancel or dismiss listener errors it, and ending clears it for the next check.
 */
package com.jalsator.dependencies.google.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.processors.PublishProcessor;

import java.util.concurrent.atomic.AtomicInteger;

public class GoogleAPIChecker
{
    protected GoogleApiAvailability m_api;
    protected Context m_context;
    /**
     * Passed in so callers can share one counter and keep request IDs distinct across checkers.
     */
    protected AtomicInteger m_requestCounter;
    protected int m_requestID;
    protected PublishProcessor<Boolean> m_requestSubject;

    protected boolean m_showUnresolvableErrors;

    public GoogleAPIChecker(Context context, AtomicInteger requestCounter)
    {
        m_api = GoogleApiAvailability.getInstance();

        m_context = context;
        m_requestCounter = requestCounter;
        m_showUnresolvableErrors = true;
    }

    public boolean isAvailable() {return m_api.isGooglePlayServicesAvailable(m_context) == ConnectionResult.SUCCESS;}

    public void setResult(int requestID)
    {
        // Results for other request IDs, or with nothing pending, are ignored.
        if (m_requestID == requestID && m_requestSubject != null)
        {
            if (isAvailable())
            {
                m_requestSubject.onNext(true);
                m_requestSubject.onComplete();
            }
            else
            {
                m_requestSubject.onError(new GoogleAPINotAvailableException(true));
            }

            // Clearing lets the next check start a new request.
            m_requestSubject = null;
        }

    }

    public GoogleAPIChecker setShowUnresolvableErrors(boolean showUnresolvableErrors)
    {
        m_showUnresolvableErrors = showUnresolvableErrors;

        return this;
    }

    public Observable<Boolean> check(Activity activity)
    {
        if (isAvailable())
        {
            return Observable.just(true);
        }
        else
        {
            if (m_requestSubject == null)
            {
                int status = m_api.isGooglePlayServicesAvailable(m_context);

                // A resolvable status shows the dialog if it is recoverable or unresolvable errors
                // are allowed; anything else errors at once with false.
                if (m_api.isUserResolvableError(status) && (isRecoverable() || m_showUnresolvableErrors))
                {
                    m_requestID = m_requestCounter.incrementAndGet();
                    m_requestSubject = PublishProcessor.create();

                    showErrorDialog(activity, status);
                }
                else
                {
                    return Observable.error(new GoogleAPINotAvailableException(false));
                }
            }

            // A check made while a request is pending shares that request's result.
            return m_requestSubject.toObservable();
        }
    }

    /**
     * Missing, invalid or unavailable services count as unrecoverable; any other status, including
     * SUCCESS, counts as recoverable.
     */
    protected boolean isRecoverable()
    {
        int status = m_api.isGooglePlayServicesAvailable(m_context);

        return  status != ConnectionResult.SERVICE_MISSING &&
                status != ConnectionResult.SERVICE_INVALID &&
                status != ConnectionResult.API_UNAVAILABLE;
    }

    protected void showErrorDialog(Activity activity, int status)
    {
        Dialog dialog = m_api.getErrorDialog(activity, status, m_requestID);

        dialog.setCanceledOnTouchOutside(false);
        // Cancelling while the status is recoverable errors the request with true; the dismiss
        // listener acts only when it is not recoverable.
        dialog.setOnCancelListener(e ->
        {
            if (isRecoverable())
            {
                m_requestSubject.onError(new GoogleAPINotAvailableException(true));
                m_requestSubject = null;
            }
        });
        dialog.setOnDismissListener(e ->
        {
            if (!isRecoverable())
            {
                m_requestSubject.onError(new GoogleAPINotAvailableException(false));
                m_requestSubject = null;
            }
        });

        dialog.show();
    }
}
