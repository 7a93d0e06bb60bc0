package com.cybero.content;

/**
 * Defines an entity that has a content type
 */

public interface IContent {

	/**
	 * Returns the type of the entity being represented
	 * @return the type of the entity being represented
	 */
	
	public ContentType getContentType();
}
