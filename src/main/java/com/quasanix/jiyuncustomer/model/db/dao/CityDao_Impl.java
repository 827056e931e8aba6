/*
 * Implements CityDao on a Room database. Writes go through insert, delete and update adapters
 * built once in the constructor, and a throw before setTransactionSuccessful makes endTransaction
 * roll the change back. Each read acquires a pooled RoomSQLiteQuery, binds its argument, queries,
 * and turns every cursor row into a CityBean. In finally it always closes the cursor and releases
 * the statement back to Room's pool, and a released statement must not be touched again.
 */
package com.quasanix.jiyuncustomer.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasanix.jiyuncustomer.model.db.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the shape of AreaDao_Impl. Each write method runs in its own transaction; the
 * read methods do not open one. The city table has the columns code, name and provinceCode.
 */
@SuppressWarnings("unchecked")
public final class CityDao_Impl implements CityDao {
  /**
   * One database handle, shared by all adapters, the delete-all statement and the queries.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfCityBean;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfCityBean;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfCityBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: when a row breaks a uniqueness constraint of the city table, SQLite
    // deletes the conflicting row and writes the new one instead of failing.
    this.__insertionAdapterOfCityBean = new EntityInsertionAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `city`(`code`,`name`,`provinceCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvinceCode());
        }
      }
    };
    // Deletion matches on code alone. A bean whose code is null binds NULL, and because code =
    // NULL is never true in SQL, it deletes nothing.
    this.__deletionAdapterOfCityBean = new EntityDeletionOrUpdateAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `city` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCode());
        }
      }
    };
    // UPDATE OR ABORT: a constraint conflict aborts the statement and throws, and the transaction
    // in update then rolls back.
    this.__updateAdapterOfCityBean = new EntityDeletionOrUpdateAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `city` SET `code` = ?,`name` = ?,`provinceCode` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvinceCode());
        }
        // Slot 4 is the WHERE key and comes from the same bean as slot 1, so update can never
        // change a row's code. A bean carrying a new code matches no row and updates nothing.
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCode());
        }
      }
    };
    // A compiled statement reused across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from city";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CityBean city) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityBean.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CityBean> cityList) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if the third of five rows fails, the first two
      // are rolled back as well. An empty list commits nothing.
      __insertionAdapterOfCityBean.insert(cityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CityBean city) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfCityBean.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<CityBean> cityList) {
    __db.beginTransaction();
    try {
      // Each city is deleted by its code inside this one transaction, so a failure undoes the
      // earlier deletions.
      __deletionAdapterOfCityBean.handleMultiple(cityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final CityBean... cityList) {
    __db.beginTransaction();
    try {
      // Works like deleteList but takes a varargs array; a call with no arguments deletes nothing.
      __deletionAdapterOfCityBean.handleMultiple(cityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CityBean city) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCityBean.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CityBean getCity(final int code) {
    final String _sql = "select * from city where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, code);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so renaming
      // a table column breaks this read.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final CityBean _result;
      // moveToFirst is false on an empty cursor, which gives null. If several rows share the code,
      // only the first is read.
      if(_cursor.moveToFirst()) {
        final Integer _tmpCode;
        // getInt cannot yield null, so a NULL code is detected with isNull first and kept as a
        // null Integer.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _result = new CityBean(_tmpCode,_tmpName,_tmpProvinceCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getCities(final int provinceCode) {
    final String _sql = "select * from city where provinceCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The method returns an empty list, never null, when no city has this province code.
    _statement.bindLong(_argIndex, provinceCode);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      // Capacity is taken from getCount, so filling the list needs no resizing.
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once. Rows arrive in
      // whatever order SQLite returns them, because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final CityBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new CityBean(_tmpCode,_tmpName,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getAllCities() {
    // No filter and no ORDER BY: every row comes back in the order SQLite yields them, and an
    // empty table gives an empty list.
    final String _sql = "select * from city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new CityBean(_tmpCode,_tmpName,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getNameLikeCityList(final String name) {
    // The argument is wrapped in % on both sides, so an argument of "an" matches any name
    // containing "an". A % or _ inside the argument also acts as a wildcard, and SQLite's LIKE
    // ignores ASCII case by default.
    final String _sql = "select * from city where name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the whole pattern NULL, so LIKE matches nothing and the result is an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new CityBean(_tmpCode,_tmpName,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getAllByDateDesc() {
    // Rows are sorted by code, highest first, so codes 3, 10 and 7 come back as 10, 7, 3. Rows
    // with a NULL code come last.
    final String _sql = "select * from city order by code desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new CityBean(_tmpCode,_tmpName,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
