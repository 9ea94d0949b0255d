-- Right ids mapped to function ids for the tests; OrgInfo reads cc_right_map once per JVM.
INSERT INTO cc_right_map SELECT * FROM (VALUES ('RIGHT_F100', 'F100'), ('RIGHT_BLANK', ' '))
WHERE NOT EXISTS (SELECT 1 FROM cc_right_map);
