# Makes src/main/assets/city.sqlite, the region database that AsyncInitService copies on first start,
# from the regions of stubs/server/stub-data.json (the data the stub region service serves), with the
# tables of AppDataBase_Impl. Run from the project root: python3 tools/city-sqlite.py
import json
import os
import sqlite3

out = "src/main/assets/city.sqlite"
regions = json.load(open("stubs/server/stub-data.json", encoding="utf-8"))["regions"]
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE `area` (`code` INTEGER, `name` TEXT, `cityCode` TEXT, `provinceCode` TEXT, PRIMARY KEY(`code`))")
db.execute("CREATE TABLE `city` (`code` INTEGER, `name` TEXT, `provinceCode` TEXT, PRIMARY KEY(`code`))")
db.execute("CREATE TABLE `province` (`code` INTEGER, `name` TEXT, `order` TEXT, PRIMARY KEY(`code`))")
for p in regions:
    db.execute("INSERT INTO province VALUES (?, ?, ?)", (int(p["code"]), p["name"], ""))
    for c in p.get("children", []):
        db.execute("INSERT INTO city VALUES (?, ?, ?)", (int(c["code"]), c["name"], p["code"]))
        for a in c.get("children", []):
            db.execute("INSERT INTO area VALUES (?, ?, ?, ?)", (int(a["code"]), a["name"], c["code"], p["code"]))
db.execute("PRAGMA user_version = 1")
db.commit()
db.execute("VACUUM")
db.close()
