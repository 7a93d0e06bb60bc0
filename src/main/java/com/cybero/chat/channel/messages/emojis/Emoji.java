package com.cybero.chat.channel.messages.emojis;

/**
 * An emoji of the chat's resources: its name ({@link #id}) and the image drawn for it. In a
 * message it is written as "::id::".
 */
public class Emoji
{
	public String id;
	public String url;

	public Emoji()
	{

	}

	public Emoji(String id, String url)
	{
		this.id = id;
		this.url = url;
	}

	@Override
	public String toString()
	{
		return "::" + id + "::";
	}
}
