#!/bin/bash
# Builds the sample database the app ships (src/main/assets/tanks.db) with Debian's sqlite3.
# Columns are read by position, so their order is fixed.
set -euo pipefail
db=$(dirname "$0")/src/main/assets/tanks.db
rm -f "$db"
{
cat <<'SQL'
CREATE TABLE soundTableInfo(id INTEGER PRIMARY KEY, type INTEGER, trimStep REAL, trimMin REAL, trimMax REAL,
  heelStep REAL, heelMin REAL, heelMax REAL, heel REAL, trim REAL);
INSERT INTO soundTableInfo VALUES (1, 1, 0.5, -1.0, 2.0, 0.5, -1.0, 1.0, 0.0, 0.0);
CREATE TABLE tankInfo(id INTEGER PRIMARY KEY AUTOINCREMENT, tankName TEXT, oil_type INTEGER, soundEnd REAL,
  sound_volume REAL, density REAL, temperature REAL, tankName2 TEXT NOT NULL DEFAULT '');
INSERT INTO tankInfo(tankName, oil_type, soundEnd, sound_volume, density, temperature, tankName2) VALUES
  ('FO_1P', 1, 5.0, 3.2, 0.95, 40.0, ''),
  ('FO_1S', 1, 5.0, 0.5, 0.95, 40.0, 'No.1 FO Stbd'),
  ('FO_Settling', 11, 30.0, 20.0, 0.96, 60.0, ''),
  ('DO_1', 2, 4.0, 2.5, 0.85, 25.0, ''),
  ('DO_Service', 21, 10.0, 1.0, 0.85, 25.0, ''),
  ('FW_1', 3, 6.0, 4.0, 1.0, 20.0, '');
SQL
# One table per tank of code 1, 2 or 3: sounding in cm every 50 cm, a volume column per trim
# (-1.0 to 2.0 by 0.5), a correction column per heel (-1.0 to 1.0 by 0.5), and one more (1.5), the
# partner that the lookup reads at the maximum heel.
for tank in FO_1P:0.4:500 FO_1S:0.4:500 DO_1:0.2:400 FW_1:0.5:600; do
  IFS=: read -r name area depth <<<"$tank"
  echo "CREATE TABLE $name(sound INTEGER, t1 REAL, t2 REAL, t3 REAL, t4 REAL, t5 REAL, t6 REAL, t7 REAL,
    h1 REAL, h2 REAL, h3 REAL, h4 REAL, h5 REAL, h6 REAL);"
  echo "INSERT INTO $name WITH RECURSIVE r(s) AS (SELECT 0 UNION ALL SELECT s + 50 FROM r WHERE s < $depth)
    SELECT s, $area*s*0.99, $area*s*0.995, $area*s, $area*s*1.005, $area*s*1.01, $area*s*1.015, $area*s*1.02,
    -$area*s*0.01, -$area*s*0.005, 0, $area*s*0.005, $area*s*0.01, $area*s*0.015 FROM r;"
done
} | sqlite3 "$db"
