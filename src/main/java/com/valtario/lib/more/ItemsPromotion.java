/*
 * A plain data holder for eleven promotion settings, all kept as raw strings with a getter and
 * setter each, so flag-like values such as shouldShowExitAds and the customAdInterval value are
 * never parsed or checked here. It also implements Parcelable so it can travel inside an Intent or
 * Bundle: writeToParcel writes the eleven strings in a fixed order, and the protected Parcel
 * constructor, called through CREATOR, reads them back in that same order.
 */
package com.valtario.lib.more;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemsPromotion implements Parcelable{

	/**
	 * Stored as a String, not a boolean, so whatever text was set is kept exactly as given.
	 */
	private String shouldShowMoreApps;

	private String shouldShowCustomFullAds;

	private String alertPlayUrl;

	private String fullAdsGameName;

	private String shouldShowCustomDialog;

	private String shouldShowExitAds;

	private String fullAdsPlayUrl;

	private String alertIconUrl;

	/**
	 * Kept as text, so any conversion to a number is the caller's job.
	 */
	private String customAdInterval;

	private String alertGameName;

	private String fullAdsIconUrl;

	/**
	 * Leaves every field null until a setter assigns it.
	 */
	public ItemsPromotion() {
	}

	public String getShouldShowMoreApps ()
	{
		return shouldShowMoreApps;
	}

	public void setShouldShowMoreApps (String shouldShowMoreApps)
	{
		this.shouldShowMoreApps = shouldShowMoreApps;
	}

	public String getShouldShowCustomFullAds ()
	{
		return shouldShowCustomFullAds;
	}

	public void setShouldShowCustomFullAds (String shouldShowCustomFullAds)
	{
		this.shouldShowCustomFullAds = shouldShowCustomFullAds;
	}

	public String getAlertPlayUrl ()
	{
		return alertPlayUrl;
	}

	public void setAlertPlayUrl (String alertPlayUrl)
	{
		this.alertPlayUrl = alertPlayUrl;
	}

	public String getFullAdsGameName ()
	{
		return fullAdsGameName;
	}

	public void setFullAdsGameName (String fullAdsGameName)
	{
		this.fullAdsGameName = fullAdsGameName;
	}

	public String getShouldShowCustomDialog ()
	{
		return shouldShowCustomDialog;
	}

	public void setShouldShowCustomDialog (String shouldShowCustomDialog)
	{
		this.shouldShowCustomDialog = shouldShowCustomDialog;
	}

	public String getShouldShowExitAds ()
	{
		return shouldShowExitAds;
	}

	public void setShouldShowExitAds (String shouldShowExitAds)
	{
		this.shouldShowExitAds = shouldShowExitAds;
	}

	public String getFullAdsPlayUrl ()
	{
		return fullAdsPlayUrl;
	}

	public void setFullAdsPlayUrl (String fullAdsPlayUrl)
	{
		this.fullAdsPlayUrl = fullAdsPlayUrl;
	}

	public String getAlertIconUrl ()
	{
		return alertIconUrl;
	}

	public void setAlertIconUrl (String alertIconUrl)
	{
		this.alertIconUrl = alertIconUrl;
	}

	public String getCustomAdInterval ()
	{
		return customAdInterval;
	}

	public void setCustomAdInterval (String customAdInterval)
	{
		this.customAdInterval = customAdInterval;
	}

	public String getAlertGameName ()
	{
		return alertGameName;
	}

	public void setAlertGameName (String alertGameName)
	{
		this.alertGameName = alertGameName;
	}

	public String getFullAdsIconUrl ()
	{
		return fullAdsIconUrl;
	}

	public void setFullAdsIconUrl (String fullAdsIconUrl)
	{
		this.fullAdsIconUrl = fullAdsIconUrl;
	}

	@Override
	public String toString()
	{
		// Unset fields print as "null" because of string concatenation, and the output label reads
		// "ClassPojo" rather than the class name.
		return "ClassPojo [shouldShowMoreApps = "+shouldShowMoreApps+", shouldShowCustomFullAds = "+shouldShowCustomFullAds+", alertPlayUrl = "+alertPlayUrl+", fullAdsGameName = "+fullAdsGameName+", shouldShowCustomDialog = "+shouldShowCustomDialog+", shouldShowExitAds = "+shouldShowExitAds+", fullAdsPlayUrl = "+fullAdsPlayUrl+", alertIconUrl = "+alertIconUrl+", customAdInterval = "+customAdInterval+", alertGameName = "+alertGameName+", fullAdsIconUrl = "+fullAdsIconUrl+"]";
	}

	/**
	 * readString returns values in the order they were written, with no field names, so this
	 * sequence must match writeToParcel exactly. Swapping two reads, for example alertPlayUrl and
	 * fullAdsGameName, gives no error and would put the URL into the game-name field.
	 */
	protected ItemsPromotion(Parcel in) {
		shouldShowMoreApps = in.readString();
		shouldShowCustomFullAds = in.readString();
		alertPlayUrl = in.readString();
		fullAdsGameName = in.readString();
		shouldShowCustomDialog = in.readString();
		shouldShowExitAds = in.readString();
		fullAdsPlayUrl = in.readString();
		alertIconUrl = in.readString();
		customAdInterval = in.readString();
		alertGameName = in.readString();
		fullAdsIconUrl = in.readString();
	}

	/**
	 * The Parcelable mechanism finds this public static field named CREATOR by reflection and uses
	 * it to rebuild instances from a Parcel.
	 */
	public static final Creator<ItemsPromotion> CREATOR = new Creator<ItemsPromotion>() {
		@Override
		public ItemsPromotion createFromParcel(Parcel in) {
			return new ItemsPromotion(in);
		}

		@Override
		public ItemsPromotion[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			return new ItemsPromotion[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because the object holds only strings and no file descriptors.
		return 0;
	}

	// Field order must match the Parcel constructor.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null, and readString gives null back, so unset fields survive the
		// round trip as null.
		dest.writeString(shouldShowMoreApps);
		dest.writeString(shouldShowCustomFullAds);
		dest.writeString(alertPlayUrl);
		dest.writeString(fullAdsGameName);
		dest.writeString(shouldShowCustomDialog);
		dest.writeString(shouldShowExitAds);
		dest.writeString(fullAdsPlayUrl);
		dest.writeString(alertIconUrl);
		dest.writeString(customAdInterval);
		dest.writeString(alertGameName);
		dest.writeString(fullAdsIconUrl);
	}
}
