/*
 * Turns a user service JSON response into a User. A failed response becomes a ServiceException;
 * otherwise account fields come from the nested authorities object and the Authentication from the
 * same top-level object. The password is not read from JSON but supplied by the caller.
 */
package com.valdano.memberservices.data.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.services.decoders.ServiceErrorJSONDecoder;
import com.valdano.memberservices.services.responses.ServiceError;
import com.valdano.memberservices.services.responses.ServiceException;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class UserJSONDecoder extends AbstractJSONDecoder<User>
{
    protected ServiceErrorJSONDecoder m_errorDecoder = new ServiceErrorJSONDecoder();
    protected String                  m_password;
    protected boolean                 m_registering;
    
    public UserJSONDecoder(boolean p_registering, String p_password)
    {
        m_password    = p_password;
        m_registering = p_registering;
    }
    
    public User decode(JSONObject p_input) throws Throwable
    {
        User data = new User();
        
        try
        {
            // getBoolean throws if success is absent. When it is false, the errors array is
            // decoded and thrown as a ServiceException.
            if (!p_input.getBoolean("success"))
                throw new ServiceException((ArrayList<ServiceError>)m_errorDecoder.decode(p_input.getJSONArray("errors")));
        
            if (p_input.has("authorities"))
            {
                JSONObject authorities = p_input.getJSONObject("authorities");
                
                if (authorities.has("USERNAME"))
                    data.name = authorities.getString("USERNAME");
                
                // Set only when authorities is present; otherwise password stays null.
                data.password = m_password;
                
                if (authorities.has("EMAIL"))
                    data.email = authorities.getString("EMAIL");
            }
            
            data.auth = new AuthenticationJSONDecoder().decode(p_input);
            
            // Moves expiration to one second before now, so now at 10,000 ms gives 9,000, and
            // isValid reports false after registering.
            if (m_registering)
                data.auth.expiration = new Date((new Date()).getTime() - 1000);	// Expired
            
            return data;
        }
        catch(Throwable e)
        {
            throw e;
        }
    }
}
