package com.valtario.lib.more;

/**
 * One More Apps entry from the promotion settings: the name and icon URL that its row shows, and
 * the store id in link.
 */
public class Items {

	private String name;

	private String iconUrl;

	private String link;

	public String getName ()
	{
		return name;
	}

	public String getIconUrl ()
	{
		return iconUrl;
	}

	public String getLink ()
	{
		return link;
	}
}
