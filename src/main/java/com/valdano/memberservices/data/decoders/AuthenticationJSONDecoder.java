/*
 * Builds an Authentication from a JSON response object, copying authid, authpass and tid when
 * present and leaving absent ones null.
 */
package com.valdano.memberservices.data.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.data.Authentication;

import java.util.Date;

import org.json.JSONObject;

public class AuthenticationJSONDecoder extends AbstractJSONDecoder<Authentication>
{
    public Authentication decode(JSONObject p_input) throws Throwable
    {
        Authentication data = new Authentication();
        
        try
        {
            // expiration is read as epoch milliseconds. When it is missing it is set to now, so
            // isValid returns false because it needs a strictly later time.
            data.expiration = p_input.has("expiration") ? new Date(p_input.getLong("expiration") ) : new Date();
            
            if (p_input.has("authid"))
                data.ID = p_input.getString("authid");
    
            if (p_input.has("authpass"))
                data.pass = p_input.getString("authpass");
            
            if (p_input.has("tid"))
                data.token = p_input.getString("tid");
            
            return data;
        }
        catch(Exception e)
        {
            throw e;
        }
    }
}
