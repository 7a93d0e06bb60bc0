/*
 * Chains two requests. The bump first goes to CleanBumpService; on success, a copy carrying the
 * cleaned messages and a generated poster is passed to SaveBumpService. The caller's handler gets
 * the clean step's failure directly, otherwise whatever the save step reports. The setters change
 * the inner services' url fields.
 */
package com.cybero.bumps.services;

import android.content.Context;

import com.cybero.bumps.data.Bump;
import com.cybero.bumps.services.utils.BumpPosterGenerator;
import com.jalsator.data.AsyncDataHandler;
import com.squareup.okhttp.OkHttpClient;

public class CleanAndSaveBumpService {

    protected CleanBumpService m_cleanService;
    protected SaveBumpService m_saveService;

    public CleanAndSaveBumpService(OkHttpClient p_client) {
        m_cleanService = new CleanBumpService(p_client);
        m_saveService = new SaveBumpService(p_client);
    }

    public CleanAndSaveBumpService(OkHttpClient p_client,
                                   String p_cleanServiceURL,
                                   String p_saveServiceURL) {
        // Builds both services with their default URLs, then overrides them.
        this(p_client);
        m_cleanService.url = p_cleanServiceURL;
        m_saveService.url = p_saveServiceURL;
    }

    public void setCleanServiceURL(String p_value) {
        m_cleanService.url = p_value;
    }

    public void setSaveServiceURL(String p_value) {
        m_saveService.url = p_value;
    }

    public void send(final Context p_context, final Bump p_bump, final AsyncDataHandler p_handler) {
        m_cleanService.send(p_bump, new AsyncDataHandler() {
            @Override
            public void onSucceeded(Object p_response) {
                // Fields are set on a clone, so p_bump's own fields stay as they were. Only
                // messages are taken from the clean response; its sound and other fields are
                // ignored.
                Bump data = (Bump) p_bump.clone();
                data.messages = ((Bump) p_response).messages;
                data.poster = BumpPosterGenerator.createByteArray(p_context, data);
                m_saveService.send(data, p_handler);
            }

            @Override
            public void onFailed(Throwable p_error) {
                p_handler.dispatchErrorAndFinished(p_error);
            }
        });
    }
}
