/*
 * Room-backed data access for the area table, where each row has an integer code key plus name,
 * cityCode and provinceCode text. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and a shared delete-all statement, all over the same database. Each write
 * method wraps its adapter call in a transaction that commits only when no exception escapes. Each
 * query method binds its argument to a pooled RoomSQLiteQuery and walks the cursor, building one
 * AreaBean per row through the four-argument constructor. It closes the cursor and releases the
 * query in finally.
 */
package com.quasanix.jiyuncustomer.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasanix.jiyuncustomer.model.db.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AreaDao_Impl implements AreaDao {
  /**
   * Database that every adapter and query runs against; it also owns the transactions the write
   * methods open.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfAreaBean;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAreaBean;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAreaBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaBean = new EntityInsertionAdapter<AreaBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row whose key already exists before writing the new one, so
        // inserting code 5 twice leaves one row holding the second bean's values.
        return "INSERT OR REPLACE INTO `area`(`code`,`name`,`cityCode`,`provinceCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaBean value) {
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
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvinceCode());
        }
      }
    };
    this.__deletionAdapterOfAreaBean = new EntityDeletionOrUpdateAdapter<AreaBean>(__db) {
      @Override
      public String createQuery() {
        // When the code is null, the bound NULL makes code = NULL false for every row, so nothing
        // is deleted.
        return "DELETE FROM `area` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaBean value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfAreaBean = new EntityDeletionOrUpdateAdapter<AreaBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, which rolls back
        // the enclosing transaction.
        return "UPDATE OR ABORT `area` SET `code` = ?,`name` = ?,`cityCode` = ?,`provinceCode` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaBean value) {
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
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvinceCode());
        }
        // Slot 5 is the WHERE key and comes from the same getter as slot 1. An update therefore
        // rewrites code to its current value and cannot move a row to a new key. A bean whose code
        // matches no row changes nothing.
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every area row is removed.
        final String _query = "delete from area";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AreaBean area) {
    // setTransactionSuccessful is reached only when the adapter call returns normally.
    // endTransaction in finally then commits in that case and rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaBean.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AreaBean> areaList) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element leaves none of
      // them inserted.
      __insertionAdapterOfAreaBean.insert(areaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AreaBean area) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAreaBean.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<AreaBean> areaList) {
    __db.beginTransaction();
    try {
      // Each bean is deleted by its code; codes with no matching row are skipped without error,
      // and the row count is discarded.
      __deletionAdapterOfAreaBean.handleMultiple(areaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final AreaBean... areaList) {
    __db.beginTransaction();
    try {
      // Same as deleteList but takes varargs; calling it with zero arguments runs an empty
      // transaction.
      __deletionAdapterOfAreaBean.handleMultiple(areaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AreaBean area) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaBean.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released after endTransaction in finally.
    // This returns it to the shared slot even when the delete throws.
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
  public AreaBean getArea(final int code) {
    final String _sql = "select * from area where code = ?";
    // Taken from Room's pool with one argument slot; the release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int widens to long for binding.
    _statement.bindLong(_argIndex, code);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException if the result lacks any of these columns.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final AreaBean _result;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final Integer _tmpCode;
        // The column is read only when it is not NULL, so the Integer can stay null instead of
        // taking a number.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _result = new AreaBean(_tmpCode,_tmpName,_tmpCityCode,_tmpProvinceCode);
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
  public List<AreaBean> getAreas(final int cityCode) {
    // Returns every row whose cityCode equals the argument; there may be any number of them.
    final String _sql = "select * from area where cityCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityCode);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      // The list is sized to the row count up front; with no rows the result is an empty list,
      // never null.
      final List<AreaBean> _result = new ArrayList<AreaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new AreaBean(_tmpCode,_tmpName,_tmpCityCode,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaBean> getAllAreas() {
    // There is no filter and no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "select * from area";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<AreaBean> _result = new ArrayList<AreaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new AreaBean(_tmpCode,_tmpName,_tmpCityCode,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaBean> getAllByDateDesc() {
    // Rows are sorted by code from largest to smallest; for example, codes 3, 10 and 7 come back
    // as 10, 7, 3.
    final String _sql = "select * from area order by code desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<AreaBean> _result = new ArrayList<AreaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new AreaBean(_tmpCode,_tmpName,_tmpCityCode,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaBean> getNameLikeAreaList(final String name) {
    // The argument is wrapped in % on both sides, so "hai" matches any name containing it. A % or
    // _ inside the argument also acts as a wildcard, and for ASCII letters SQLite's LIKE ignores
    // case by default.
    final String _sql = "select * from area where name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the concatenated pattern NULL, so LIKE matches no row and an empty list
    // comes back.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final List<AreaBean> _result = new ArrayList<AreaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item = new AreaBean(_tmpCode,_tmpName,_tmpCityCode,_tmpProvinceCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not the mapping threw, so the cursor never stays open and the query always
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
