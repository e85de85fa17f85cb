/*
 * Saves and reads the logged-in operative and the company list through Room on the given
 * RoomDatabase. The constructor builds two insertion adapters, and the two insert overloads run
 * them inside a transaction. Each of the three query methods takes a pooled RoomSQLiteQuery, opens
 * a cursor and maps rows to model objects, then closes the cursor and releases the statement.
 * Every method first checks that it is not being called inside a suspending transaction.
 */
package com.galtavio.login;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.company.CompanyModel;
import com.galtavio.database.user.OperativeDto;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the bind logic for OperativeDto, built once in the constructor and
  // used by every insert(OperativeDto) call.
  private final EntityInsertionAdapter<OperativeDto> __insertionAdapterOfOperativeDto;

  private final EntityInsertionAdapter<CompanyModel> __insertionAdapterOfCompanyModel;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperativeDto = new EntityInsertionAdapter<OperativeDto>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key replaces the stored row
        // instead of failing, so saving the user again overwrites it.
        return "INSERT OR REPLACE INTO `OperativeDto` (`UserName`,`CompanyId`,`FirstName`,`AccessToken`,`CompanyUserId`,`LastName`,`RoleId`,`Logo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperativeDto value) {
        // Placeholders are bound by position, so indexes 1 to 8 must follow the column order in
        // createQuery; a null getter becomes SQL NULL, e.g. a null CompanyId puts NULL into
        // placeholder 2.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCompanyId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getCompanyUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCompanyUserId());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRoleId());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
      }
    };
    this.__insertionAdapterOfCompanyModel = new EntityInsertionAdapter<CompanyModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Company` (`CompanyID`,`CompanyName`,`SubDomain`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyModel value) {
        // CompanyId is bound without a null check, unlike the two text columns, so each
        // CompanyModel is written with a numeric CompanyID.
        stmt.bindLong(1, value.getCompanyId());
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getSubDomain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubDomain());
        }
      }
    };
  }

  @Override
  public void insert(final OperativeDto model) {
    // Room check that this blocking transaction is not opened from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperativeDto.insert(model);
      // Reached only when the insert returns normally; if it throws, endTransaction in finally
      // closes the transaction without this mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CompanyModel> companyModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row rolls back every
      // row; an empty list commits nothing.
      __insertionAdapterOfCompanyModel.insert(companyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CompanyModel> getCompanyList() {
    final String _sql = "Select * from Company";
    // Zero arguments because the SQL has no placeholders; the statement comes from Room's pool and
    // is released in finally so that it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The column lookups below throw if the result lacks a named column, before any row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyID");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfSubDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "SubDomain");
      // Capacity is preset to the row count; an empty table gives an empty list, not null.
      final List<CompanyModel> _result = new ArrayList<CompanyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyModel _item;
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpSubDomain;
        _tmpSubDomain = _cursor.getString(_cursorIndexOfSubDomain);
        _item = new CompanyModel(_tmpCompanyId,_tmpCompanyName,_tmpSubDomain);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both a normal return and an exception, closing the cursor before the statement
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OperativeDto getUser() {
    final String _sql = "Select * from OperativeDto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccessToken");
      final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
      final OperativeDto _result;
      // Only the first row is mapped, even when the table holds several; with no rows the method
      // returns null, so callers must handle a missing user.
      if(_cursor.moveToFirst()) {
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final Long _tmpCompanyId;
        // Numeric columns are checked with isNull first because Cursor.getLong is not defined to
        // return null for a NULL value; this keeps a stored NULL as a null Long rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        }
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final Long _tmpCompanyUserId;
        if (_cursor.isNull(_cursorIndexOfCompanyUserId)) {
          _tmpCompanyUserId = null;
        } else {
          _tmpCompanyUserId = _cursor.getLong(_cursorIndexOfCompanyUserId);
        }
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        // Arguments are passed in the same column order that the insert statement uses.
        _result = new OperativeDto(_tmpUserName,_tmpCompanyId,_tmpFirstName,_tmpAccessToken,_tmpCompanyUserId,_tmpLastName,_tmpRoleId,_tmpLogo);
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
  public CompanyModel getCompanyDetail(final String companyId) {
    final String _sql = "Select * from Company where CompanyID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // companyId is bound as text and compared with CompanyID; a null companyId binds NULL, and
    // since CompanyID = NULL is never true in SQL, no row matches and the method returns null.
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyID");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfSubDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "SubDomain");
      final CompanyModel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpSubDomain;
        _tmpSubDomain = _cursor.getString(_cursorIndexOfSubDomain);
        _result = new CompanyModel(_tmpCompanyId,_tmpCompanyName,_tmpSubDomain);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
