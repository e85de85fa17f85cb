/*
 * Writes ProjectModel and DrawingModel objects to the Project and Drawing tables through Room. The
 * constructor builds one insertion adapter per entity; each pairs a fixed INSERT OR REPLACE
 * statement with a bind method that copies the model's getters into the placeholders by position,
 * turning booleans into 1 or 0 and complex fields into strings through the converter fields.
 * updateProject and updateDrawing each pass one object to its adapter inside a transaction, so a
 * later call with the same key overwrites the earlier row.
 */
package com.galtavio.database.signature;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuideConverter;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.convertor.MethodAssessmentTypeConverter;
import com.galtavio.database.convertor.RiskDocumentTypeConverter;

/**
 * Room DAO implementation that inserts or replaces Project and Drawing rows in single transactions.
 */
public final class SignatureDao_Impl implements SignatureDao {
  /**
   * Shared by both adapters and both write methods; transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * The adapters build their INSERT OR REPLACE statements once and reuse them for every call.
   */
  private final EntityInsertionAdapter<ProjectModel> __insertionAdapterOfProjectModel;

  /**
   * Created once per DAO and reused by the Project adapter's bind to fill the MethodDocument
   * column.
   */
  private final MethodAssessmentTypeConverter __methodAssessmentTypeConverter = new MethodAssessmentTypeConverter();

  /**
   * Turns the installation-guide list into JSON for column 17; a null list gives a null string,
   * which is bound as NULL.
   */
  private final ListInstallationGuideConverter __listInstallationGuideConverter = new ListInstallationGuideConverter();

  /**
   * Used only by the Drawing adapter to turn the risk document into the riskDocument column's
   * string.
   */
  private final RiskDocumentTypeConverter __riskDocumentTypeConverter = new RiskDocumentTypeConverter();

  /**
   * Built in the constructor like the Project adapter, with its own INSERT OR REPLACE statement
   * for Drawing.
   */
  private final EntityInsertionAdapter<DrawingModel> __insertionAdapterOfDrawingModel;


  public SignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectModel = new EntityInsertionAdapter<ProjectModel>(__db) {
      @Override
      public String createQuery() {
        // There are 17 placeholders, one per column. A row with the same ProjectId is replaced,
        // and an unknown ProjectId adds a new row.
        return "INSERT OR REPLACE INTO `Project` (`ProjectId`,`SiteName`,`ClientId`,`ProjectNumber`,`AdditionalProjectNumber`,`IsArchive`,`IsClosed`,`IsDeleted`,`IsActiveDrawing`,`DeletedDrawingids`,`Lat`,`Long`,`Range`,`TotalRecord`,`timeStamp`,`MethodDocument`,`ListInstallationGuide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectModel value) {
        // Bind indexes must follow the column order in createQuery (1 is ProjectId, 2 SiteName,
        // and so on); a shifted index would store values in the wrong columns.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getProjectNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectNumber());
        }
        if (value.getAdditionalProjectNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdditionalProjectNumber());
        }
        // The four flags are stored as integers: true binds 1 and false binds 0, with no NULL
        // case.
        final int _tmp;
        _tmp = value.getIsArchive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsClosed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsActiveDrawing() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getDeletedDrawingids() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeletedDrawingids());
        }
        // Lat, Long and Range bind as doubles and TotalRecord as a long, each without a null
        // branch.
        stmt.bindDouble(11, value.getLat());
        stmt.bindDouble(12, value.getLong());
        stmt.bindDouble(13, value.getRange());
        stmt.bindLong(14, value.getTotalRecord());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimeStamp());
        }
        final String _tmp_4;
        // Column 16 is MethodDocument and gets the converter's string form of getMethodAssessment;
        // a null result binds NULL.
        _tmp_4 = __methodAssessmentTypeConverter.objectToString(value.getMethodAssessment());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        // Column 17 stores the JSON from ListInstallationGuideConverter, so an empty list becomes
        // the text [] rather than NULL.
        _tmp_5 = __listInstallationGuideConverter.fromOptionValuesList(value.getListInstallationGuide());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfDrawingModel = new EntityInsertionAdapter<DrawingModel>(__db) {
      @Override
      public String createQuery() {
        // There are 15 placeholders, one per column; a row with the same drawingId is replaced.
        return "INSERT OR REPLACE INTO `Drawing` (`drawingId`,`isDeleted`,`isAssigned`,`projectId`,`drawingName`,`riskDocument`,`drawingStatus`,`drawingResolution`,`suffix`,`documentURL`,`totalRecord`,`clientId`,`id`,`timeStamp`,`isNewDataAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrawingModel value) {
        // Drawing fields are nullable wrapper types, so each is checked before binding; drawingId
        // goes to index 1 as a long.
        if (value.getDrawingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDrawingId());
        }
        // Nullable Booleans map three ways: null binds NULL, true binds 1 and false binds 0.
        final Integer _tmp;
        if (value.isDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.isAssigned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAssigned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProjectId());
        }
        if (value.getDrawingName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDrawingName());
        }
        final String _tmp_2;
        // Column 6 takes the risk document's string form; a null result binds NULL.
        _tmp_2 = __riskDocumentTypeConverter.objectToString(value.getRiskDocument());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getDrawingStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDrawingStatus());
        }
        if (value.getDrawingResolution() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDrawingResolution());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSuffix());
        }
        if (value.getDocumentURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocumentURL());
        }
        if (value.getTotalRecord() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTotalRecord());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getClientId());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeStamp());
        }
        final int _tmp_3;
        // isNewDataAvailable has no null branch and always binds 1 or 0 at the last index, 15.
        _tmp_3 = value.isNewDataAvailable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
  }

  @Override
  public  void updateProject(ProjectModel pro) {
    // The write runs in its own transaction, so a failure in binding or execution rolls back
    // rather than leaving a partial write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE this both adds a new project and overwrites one that has the same
      // ProjectId.
      __insertionAdapterOfProjectModel.insert(pro);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as updateProject for one DrawingModel; an existing row with the same
   * drawingId is overwritten.
   */
  @Override
  public  void updateDrawing(DrawingModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDrawingModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
