/*
 * Contract for an authentication screen the dialog swaps in and out.
 */
package com.cybero.apps.network.memberservices.ui;

import android.view.ViewGroup;

public interface IForm
{
    void addTo(ViewGroup container);
    void remove();
    void reset();
    void setSubmitEnabled(Boolean enabled);
    void submit();
}
