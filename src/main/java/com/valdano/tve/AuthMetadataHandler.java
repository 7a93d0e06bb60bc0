/*
 * Receives one metadata result. AuthManager drops the handler after delivery or when pending
 * requests are cancelled.
 */
package com.valdano.tve;

import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;

public interface AuthMetadataHandler
{
	void onAuthMetadataReceived(MetadataKey p_key, MetadataStatus p_result);
}
