/*
 * Mutable holder for URL-signing inputs; every field starts null.
 */
package com.jalsator.dependencies.adobe.pass.common.services.params;

public class SignURLParams
{
    public String url;
    public String mediaToken;
    public String resource;
    public String cdn;
}
