/*
 * Creates a member account with a form-encoded POST to url. It decodes the response into a User
 * with UserJSONDecoder in registering mode and delivers it asynchronously through OkHTTPCallback
 * to the given handler.
 */
package com.valdano.memberservices.services;

import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.valdano.memberservices.data.decoders.UserJSONDecoder;
import com.valdano.memberservices.services.params.RegisterParams;

public class RegisterService 
{
    public String   url;
    OkHttpClient    m_client;
    
    public RegisterService(OkHttpClient p_client)
    {
        m_client = p_client;
        url      = "https://www.members.example/login/services/msapi/register";
    }
    
    public RegisterService(OkHttpClient p_client, String p_URL)
    {
        m_client = p_client;
        url      = p_URL;
    }
    
    public void send(RegisterParams p_params, AsyncDataHandler p_handler)
    {
        // Some parameters fill two fields: emailAddress goes to emailAddress and emailAuthority,
        // username to displayName and username, and appID to marketingCode and appid.
        // acceptedLegalDocuments is always TOS.
        RequestBody params = new FormEncodingBuilder()
                                .add("acceptedLegalDocuments", "TOS")
                                .add("marketingCode", p_params.appID)
                                .add("dateOfBirth",   p_params.dateOfBirth)
                                .add("displayName",   p_params.username)
                                .add("emailAddress",  p_params.emailAddress)
                                .add("emailAuthority",p_params.emailAddress)
                                .add("firstName",     p_params.firstName)
                                .add("lastName",      p_params.lastName)
                                .add("password",      p_params.password)
                                .add("username",      p_params.username)
                                .add("appid", 		  p_params.appID)
                                .build();
        
        Request request    = new Request.Builder()
                                .url(url)
                                .post(params)
                                .build();
        
        // registering=true makes the decoder set the expiration one second in the past, so the
        // User produced here has an Authentication whose isValid is false. The password sent is
        // also copied into that User.
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new UserJSONDecoder(true, p_params.password)));
    }
}
