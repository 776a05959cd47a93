CREATE TABLE IF NOT EXISTS licenses (
	id INT NOT NULL PRIMARY KEY,
	subscription_expiry_date DATETIME NULL,
	subscription_type DATETIME NULL
);
