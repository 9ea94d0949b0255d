-- Tables of the web layer: pub_tab (parameters) and cc_right_map (right id to function id).
-- H2 runs this script on every connection: it creates what is missing and fills pub_tab only
-- while it is empty, so rows changed at run time stay as they are.
CREATE TABLE IF NOT EXISTS pub_tab (
	group_code VARCHAR(40) NOT NULL,
	param_code VARCHAR(40) NOT NULL,
	param_value VARCHAR(200),
	memo VARCHAR(200),
	param_sts VARCHAR(20),
	parent_group_code VARCHAR(40),
	parent_param_code VARCHAR(40),
	PRIMARY KEY (group_code, param_code)
);

CREATE TABLE IF NOT EXISTS cc_right_map (
	right_id VARCHAR(40) NOT NULL PRIMARY KEY,
	function_id VARCHAR(40) NOT NULL
);

INSERT INTO pub_tab SELECT * FROM (VALUES
	('SYSTEM', 'BULLETIN_URL', 'http://localhost:8080/bulletin/list.jsf', '公告列表地址', 'INUSE', NULL, NULL),
	('SYSTEM', 'BULLETIN_DETAIL_URL', 'http://localhost:8080/bulletin/detail.jsf', '公告内容地址', 'INUSE', NULL, NULL),
	('SYSTEM', 'CHECK_URL', 'http://localhost:8080/check.jsf', '质检地址', 'INUSE', NULL, NULL),
	('SYSTEM', 'NOTEPAPER_TRANSMIT_URL', 'http://localhost:8080/notepaper/transmit.jsf', '便笺转发地址', 'INUSE', NULL, NULL),
	('SYSTEM', 'LOCAL_MENU_MODE', '0', '1:按本地根菜单检查权限', 'INUSE', NULL, NULL),
	('SYSTEM', 'ORG_TYPE_AREAID', '3', '区域组织机构类型', 'INUSE', NULL, NULL),
	('TEST_FLAG', 'TEST', '0', '1:调试模式,不检查权限', 'INUSE', NULL, NULL),
	('NOTEPAPER_SERVER_IP', 'SERVER_IP', '127.0.0.1', '便笺服务器地址', 'INUSE', NULL, NULL),
	('NOTEPAPER_SERVER_PORT', 'SERVER_PORT', '9090', '便笺服务器端口', 'INUSE', NULL, NULL),
	('CITY_CODE', '591', '福州', '', 'INUSE', 'PROVINCE_CODE', '59'),
	('CITY_CODE', '592', '厦门', '', 'INUSE', 'PROVINCE_CODE', '59'),
	('CITY_CODE', '593', '宁德', '', 'INUSE', 'PROVINCE_CODE', '59'),
	('CITY_CODE', '599', '南平', '', 'ORG_USE', 'PROVINCE_CODE', '59'),
	('COUNTY_CODE', '5911', '鼓楼区', '59101', 'INUSE', 'CITY_CODE', '591'),
	('COUNTY_CODE', '5912', '台江区', '59102', 'INUSE', 'CITY_CODE', '591'),
	('COUNTY_CODE', '5919', '马尾区', '59109', 'ORG_USE', 'CITY_CODE', '591'),
	('COUNTY_CODE', '5921', '思明区', '59201', 'INUSE', 'CITY_CODE', '592'),
	('CHNL_TYPE', '5', '自营营业厅', '', 'INUSE', NULL, NULL),
	('CHNL_TYPE', '6', '代办点', '', 'INUSE', NULL, NULL)
) WHERE NOT EXISTS (SELECT 1 FROM pub_tab);
