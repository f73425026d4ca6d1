/*
 * Holds an int ret, a text string and a nested DataEntity with an id, two share strings and a
 * direct string. Accessors read and write the fields directly.
 */
package com.pelmevex.app20757.entity.pai;

public class Pai_PublishSuccessEntity {

	public int ret;
	public String text;
	public DataEntity data;
	public int getRet() {
		return ret;
	}
	
	
	public void setRet(int ret) {
		this.ret = ret;
	}
	/**
	 * Returns null as is, unlike DataEntity.getDirect, which maps null to "".
	 */
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public DataEntity getData() {
		return data;
	}
	public void setData(DataEntity data) {
		this.data = data;
	}
	
	/**
	 * A static nested class, so it can be created without an outer instance; among its getters,
	 * only getDirect substitutes "" for null.
	 */
	public static class DataEntity{
		public int id;
		public String share_url;
		public String share_img;
        public String direct;

        public String getDirect() {
            return direct != null ? direct : "";
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

		public int getId() {
			return id;
		}

		public String getShare_img() {
			return share_img;
		}

		public String getShare_url() {
			return share_url;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setShare_img(String share_img) {
			this.share_img = share_img;
		}

		public void setShare_url(String share_url) {
			this.share_url = share_url;
		}
		
		
	}
}
