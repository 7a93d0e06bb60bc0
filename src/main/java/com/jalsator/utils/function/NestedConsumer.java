package com.jalsator.utils.function;

/**
 * A consumer that forwards to whichever consumer is set in it at the time of each call, so it can
 * be handed out once and retargeted later. Without a target, values are dropped.
 */
public class NestedConsumer<T> implements Consumer<T>
{
    public Consumer<T> consumer;

    @Override
    public void accept(T value)
    {
        Consumer<T> target = consumer;
        if (target != null) target.accept(value);
    }
}
