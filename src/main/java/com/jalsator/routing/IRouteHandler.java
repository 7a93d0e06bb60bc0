package com.jalsator.routing;

import android.os.Bundle;

/**
 * Runs when the Router opens a URL that matches the pattern it is mapped to; params holds the URL
 * placeholders, the query values, the route's default params and the params given to open.
 */
public interface IRouteHandler
{
    void run(Bundle params);
}
