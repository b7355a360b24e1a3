/*
 * Holds one app's seven text fields, each set through its own setter; only name, link and
 * accountno have getters, and the name is the text AppGridAdapter puts in each list row.
 */
package dontopen;

/**
 * One app record from the More Apps server.
 */
public class MoreAppInfo {

	/**
	 * Every field stays null until its setter is called.
	 */
	private String name;
	private String link;
	private String arrangeid;
	private String accountno;
	private String bannerimage;
	private String description;
	private String image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getlink() {
		return link;
	}

	public void setlink(String link) {
		this.link = link;
	}

	public void setarrangeid(String arrangeid) {
		this.arrangeid = arrangeid;
	}

	public String getaccountno() {
		return accountno;
	}

	public void setaccountno(String accountno) {
		this.accountno = accountno;
	}

	public void setBannerimage(String bannerimage) {
		this.bannerimage = bannerimage;
	}

	public void setdescription(String description) {
		this.description = description;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
