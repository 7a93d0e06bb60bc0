package com.jalsator.routing;

import android.os.Bundle;

/**
 * A destination that can be opened with Router.open(IRoute): toString gives its URL and toBundle
 * its params.
 */
public interface IRoute
{
    Bundle toBundle();

    @Override
    String toString();
}
