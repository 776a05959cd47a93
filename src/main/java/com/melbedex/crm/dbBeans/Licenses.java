/*
 * JPA entity mapped to the licenses table, holding an integer id and two timestamp columns,
 * subscription_expiry_date and subscription_type, both typed as Date. The mapping annotations sit
 * on the getters, so the persistence provider reads and writes state through the getter and setter
 * pairs.
 */
package com.melbedex.crm.dbBeans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "licenses")
public class Licenses implements Serializable {

	private Integer id;
	private Date subscriptionExpiryDate;
	private Date subscriptionType;

	public Licenses() {
	}

	public Licenses(Integer id, Date subscriptionExpiryDate,
			Date subscriptionType) {
		this.id = id;
		this.subscriptionExpiryDate = subscriptionExpiryDate;
		this.subscriptionType = subscriptionType;
	}

	/**
	 * No generation strategy is declared, so the caller must assign the id before persisting.
	 */
	@Id
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "subscription_expiry_date", length = 19)
	public Date getSubscriptionExpiryDate() {
		return this.subscriptionExpiryDate;
	}

	public void setSubscriptionExpiryDate(Date subscriptionExpiryDate) {
		this.subscriptionExpiryDate = subscriptionExpiryDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "subscription_type", length = 19)
	public Date getSubscriptionType() {
		return this.subscriptionType;
	}

	public void setSubscriptionType(Date subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

}
