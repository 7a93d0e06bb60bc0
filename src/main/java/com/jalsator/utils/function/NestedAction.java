package com.jalsator.utils.function;

/**
 * An action that performs whichever action is set in it at the time of each call, so it can be
 * handed out once and retargeted later. Without a target, nothing happens.
 */
public class NestedAction implements Action
{
    public Action action;

    @Override
    public void perform()
    {
        Action target = action;
        if (target != null) target.perform();
    }
}
