package com.jalsator.input;

import android.view.View;

import com.jalsator.utils.function.Consumer;

/**
 * Creates the custom input view SoftInputManager shows in place of the keyboard. The view passes
 * each value the user enters to the consumer.
 */
public interface ISoftInputCustomViewFactory<T>
{
    View create(Consumer<T> consumer);
}
