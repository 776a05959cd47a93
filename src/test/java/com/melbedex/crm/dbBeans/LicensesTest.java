/*
 * Stores Licenses through the crm persistence unit on an in-memory H2 database in MariaDB mode. It
 * then checks that dates and nulls read back unchanged and that a repeated id is refused. Each
 * write uses its own EntityManager and transaction.
 */
package com.melbedex.crm.dbBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.Test;

public class LicensesTest {

	/** The crm unit and schema.sql on H2 in MariaDB mode: only the connection settings differ. */
	private static final EntityManagerFactory CRM = Persistence.createEntityManagerFactory("crm", connection());

	private static Map<String, String> connection() {
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("javax.persistence.jdbc.driver", "org.h2.Driver");
		settings.put("javax.persistence.jdbc.url",
				"jdbc:h2:mem:crm;MODE=MariaDB;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		settings.put("javax.persistence.jdbc.user", "sa");
		settings.put("javax.persistence.jdbc.password", "");
		return settings;
	}

	private static void store(Licenses licence) {
		EntityManager em = CRM.createEntityManager();
		em.getTransaction().begin();
		em.persist(licence);
		em.getTransaction().commit();
		em.close();
	}

	@Test
	public void storesAndReadsBackLicences() {
		Date expiry = new Date(1893456000000L);
		Date type = new Date(1767225600000L);
		store(new Licenses(1, expiry, type));
		store(new Licenses(2, null, null));

		// A fresh EntityManager holds none of the stored instances in its persistence context, so
		// find reads them from the database.
		EntityManager em = CRM.createEntityManager();
		Licenses dated = em.find(Licenses.class, 1);
		// Millisecond values are compared because the provider may return a java.sql subtype whose
		// equals would not match a plain Date.
		assertEquals(expiry.getTime(), dated.getSubscriptionExpiryDate().getTime());
		assertEquals(type.getTime(), dated.getSubscriptionType().getTime());
		Licenses undated = em.find(Licenses.class, 2);
		assertNull(undated.getSubscriptionExpiryDate());
		assertNull(undated.getSubscriptionType());
		em.close();

		// The duplicate-key failure may come from persist or from commit, and both throw a
		// PersistenceException.
		try {
			store(new Licenses(1, null, null));
			fail("a second licence with id 1 was stored");
		} catch (PersistenceException expected) {
		}
	}
}
