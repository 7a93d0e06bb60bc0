package com.jalsator.dependencies.adobe.pass.common.data;

/**
 * The requestor a media token is asked for, when it is not the one the manager was configured with.
 */
public class Requestor
{
}
