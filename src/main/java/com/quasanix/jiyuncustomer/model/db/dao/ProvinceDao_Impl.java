package com.quasanix.jiyuncustomer.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the shape of AreaDao_Impl. Each write method runs in its own transaction; the
 * read methods do not open one. The province table has the columns code, name and order.
 */
@SuppressWarnings("unchecked")
public final class ProvinceDao_Impl implements ProvinceDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfProvinceBean;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfProvinceBean;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfProvinceBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProvinceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvinceBean = new EntityInsertionAdapter<ProvinceBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `province`(`code`,`name`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvinceBean value) {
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
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder());
        }
      }
    };
    this.__deletionAdapterOfProvinceBean = new EntityDeletionOrUpdateAdapter<ProvinceBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `province` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvinceBean value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfProvinceBean = new EntityDeletionOrUpdateAdapter<ProvinceBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `province` SET `code` = ?,`name` = ?,`order` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvinceBean value) {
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
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from province";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProvinceBean province) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvinceBean.insert(province);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProvinceBean> provinceList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvinceBean.insert(provinceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProvinceBean province) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProvinceBean.handle(province);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<ProvinceBean> provinceList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProvinceBean.handleMultiple(provinceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final ProvinceBean... provinceList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProvinceBean.handleMultiple(provinceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProvinceBean province) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProvinceBean.handle(province);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public ProvinceBean getProvince(final int code) {
    final String _sql = "select * from province where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, code);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final ProvinceBean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _result = new ProvinceBean(_tmpCode,_tmpName,_tmpOrder);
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
  public List<ProvinceBean> getAllProvinces() {
    final String _sql = "select * from province";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<ProvinceBean> _result = new ArrayList<ProvinceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProvinceBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item = new ProvinceBean(_tmpCode,_tmpName,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProvinceBean> getNameLikeProvinceList(final String name) {
    final String _sql = "select * from province where name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<ProvinceBean> _result = new ArrayList<ProvinceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProvinceBean _item;
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item = new ProvinceBean(_tmpCode,_tmpName,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
