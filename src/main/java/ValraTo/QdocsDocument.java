/*
 * Document type built on DocDocumento that binds itself to a web entry point and an in-memory
 * database object, shares that frame's helper, modified list and schema cache, and lazily builds
 * one static metadata object for the class. SetMainFrm wires the frame, passes it to each
 * collection, then hands the core frame to the base class. CreateQdocsDocument builds instances
 * directly, or through the application or a component once SetClassName has set a class name. A
 * "LinksIcon" property is resolved by getTotalLinksCount, which sums two COUNT queries keyed on
 * the document ID; two more methods load the matching link rows into new collections.
 */
package ValraTo;

import QappCore.DocDocumento;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class QdocsDocument extends DocDocumento {
	private MyWebEntryPoint MainFrm=null;
	private IMDBObj IMDB=null;
	/**
	 * When non-null, CreateQdocsDocument creates documents by this name through the application
	 * instead of constructing this class; it is set only via SetClassName.
	 */
	private static String ClassName = null;
	/**
	 * Added to BASE_VARS to size aVars in SetMainFrm; with 0 the array holds 20 entries.
	 */
	public static int MAX_VARS = 0;
		
	public static int BASE_VARS = 20;	
	public static int BASE_COLLS = 8;	
	/**
	 * Shared by every instance; built once by GetDOMD_QdocsDocument and reused afterwards.
	 */
	private static DOMDObj MDOQdocsDocument=null;	

	
	//Custom IMDB Data Management
	public static void ImdbInit(IMDBObj IMDB)
	{
		//TODO: inizializza i dati su IMDB per questa classe

	}


	public QdocsDocument()
	{
		super();
	}
		
	/**
	 * Binds the frame only when w is non-null; otherwise SetMainFrm must be called before
	 * frame-dependent methods are used.
	 */
	public QdocsDocument(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		if (w!=null)
			SetMainFrm(w, imdb);
		
	}
	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged;
		IDCollection c;
		DOMDObj MD;
		int i;
		
		// Rebinding happens only for a supplied imdb that is the first one or reports a larger
		// DBSize, e.g. current 10 and new 12 rebinds, while new 8 is ignored.
		IMDBChanged=(imdb!=null) && ( IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize() );
		if (MainFrm==null || IMDBChanged)
		{
			// The frame is taken only on the first binding; later calls keep the original frame
			// even if a different mainfrm is passed.
			if (MainFrm==null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB=(IMDBObj)imdb;
			
			// Property storage is allocated and initialised once, so a later rebinding keeps the
			// current values.
			if (aVars==null)
			{ 
			 	aVars =  new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}	  //Do Virtual Override
				
			//Rinizializza il maistframe e il DocHelper sulle sottoclassi
		   	MD=GetMD();

		   	// Collections are indexed from 1 through GetNumColl inclusive, and each gets the same
		   	// frame and imdb as this document.
		   	for (i =1;i<=MD.GetNumColl();i++)
		   	{
		   		c=GetCollByIndex(i);
		   		c.set_MainFrm(MainFrm);
		   		c.set_imdb(imdb);
		   	}

		    // The base class receives the QappCore frame and IMDB held by this frame, not the
		    // arguments, so MainFrm must be non-null here.
		    mainfrm=MainFrm.QappCoreObject.MainFrm;
		    imdb=MainFrm.QappCoreObject.IMDB;

			super.SetMainFrm( mainfrm, imdb); //Re-Do Core / Virtual Override
		}
	}
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	public IDDocHelper GetDocHelper()
	{
		// Returns null until a frame is bound; the same holds for the modified list and schema
		// cache getters below.
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		else
			return null;
	}
	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	

	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
	
	
	//Metadata: Static Object
	public static synchronized DOMDObj GetDOMD_QdocsDocument()
	{
		// Synchronized so concurrent first callers build a single shared metadata object.
		if (MDOQdocsDocument!=null)
			return MDOQdocsDocument;
		else
		{
			MDOQdocsDocument=new DOMDObj();
			MDOQdocsDocument.ObjTag="QdocsDocument";
			MDOQdocsDocument.ObjGUID="462BCF09-B837-4D51-94A2-E835C0CA9200";
			MDOQdocsDocument.UIName="Qdocs Document";
			MDOQdocsDocument.Services=0;
			MDOQdocsDocument.BaseProps=BASE_VARS;
			MDOQdocsDocument.BaseOtherProps=9;			
			MDOQdocsDocument.BaseColls=BASE_COLLS;
			try 
			{
				// A failure to load the base metadata is swallowed, leaving BaseMD unset.
				MDOQdocsDocument.BaseMD=QappCore.MyMDOInit.GetMetaData("DocDocumento");
			}
			catch (Exception E)
			{
			
			}
			// This class declares no properties, other properties or collections of its own beyond
			// the base counts set above.
			MDOQdocsDocument.SetNumProp(0);		
			MDOQdocsDocument.SetNumOtherProp(0);
			MDOQdocsDocument.SetNumColl(0);
			return MDOQdocsDocument;
		}
	}
	

	public DOMDObj GetMD()
	{
		DOMDObj md;
		
		md=QdocsDocument.GetDOMD_QdocsDocument();
		
		// Runs on every call, passing the current frame, which may be null, to the shared metadata
		// object.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		
		return md;
	}
	
	public DOMDObj GetMD(String ClassName)
	{
		try
	    {
			// Logs to stderr and returns null when the lookup throws.
			return MyMDOInit.GetMetaData(ClassName);
	    }
	    catch (Exception E)
	    {
	    	System.err.println("[QdocsDocument.GetMD] Exception while computing MetaData: "+E);
	    	return null;
	    }
	}
	
	public IDDocument CreateDocument(String ClassName)
	{
		try
	    {
			IDDocument d; 
			// The local factory is tried first, then the frame's; if neither yields a document,
			// the call on d throws and the catch returns null.
			d=MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document shares this document's frame and IMDB.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
	    }
	    catch (Exception E)
	    {
	    	System.err.println("[QdocsDocument.CreateDocument] Exception while creating document: "+E);
	    	return null;
	    }
	}

	public void InitDefaults()
	{
		//TODO: Aggiungi l'inizializzazione delle variabili protected
		super.InitDefaults();
		return;
	}
	

	public void Init() throws Exception
	{
		// Defaults are set before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	}


	//Live Object Access

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String SqlText[] = new String[6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll,DummyDoc);
			return;
		}
	   StringBuffer SQL= new StringBuffer();
	   for (int i = 0; i<6; i++)
	   {
			if (SqlText[i] != null)
			{
				  SQL.append(SqlText[i]);
				  if (i == 2)
				  {
					 IDVariant AddWC = new IDVariant();
					 DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					 if (AddWC.stringValue().length() > 0)
					 {
						if (SqlText[i].length() == 0)
						{
							SQL.append(" where ");
						}
						else
						{
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					 }
				  }
			}
	   }
	   SQLStmt.set(new IDVariant(SQL.toString()));
	   return;
	}
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// Validation for every reason code is delegated to MDOInit with this document.
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}


	//Static Base Methods
	public static QdocsDocument CreateQdocsDocument()
	{
		return CreateQdocsDocument(null, null);
	}
	
	public static QdocsDocument CreateQdocsDocument(Object mainfrm, Object imdb)
	{
		return CreateQdocsDocument(mainfrm, imdb, null);
	}
	
	public static QdocsDocument CreateQdocsDocument(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		String CompNameSpace;
		IWebEntryPoint app;
		WebEntryPoint cmp;
		
		QdocsDocument newobj=null;
		// Without a class name set, the instance is constructed directly and mainfrmCF is not
		// used.
		if (ClassName==null)
		{
			newobj = new QdocsDocument((MyWebEntryPoint)mainfrm, (IMDBObj) imdb);
		}
		else						
		{
			// mainfrmCF is used only when mainfrm is null; if both are null the method returns
			// null.
			if (mainfrm==null)
				mainfrm=mainfrmCF;
			if (mainfrm!=null)
			{
				app=((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot goes to the application; otherwise the text before the last
				// dot names the component, e.g. "a.b.Doc" gives component "a.b" and document
				// "Doc".
				if (ClassName.lastIndexOf('.')==-1)
					newobj=(QdocsDocument) app.CreateDocument(ClassName);
				else
				{
					CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					cmp=app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null)
						newobj=(QdocsDocument) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// An unknown component is reported through the application's DTT object
						// and newobj stays null.
						app.getDTTObj().AddMsg(1,"",191,"CreateQdocsDocument", "Can't find component "+CompNameSpace+" while handling QdocsDocument class factory");
						app.getDTTObj().AddParameter("","", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	public static synchronized void SetClassName(String cn)
	{
		ClassName=cn;
	}
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD;
		DOMDProp MPR;
		
		MD=GetDOMD_QdocsDocument();
		//Modifica in modo atomico
		MPR=MD.GetProp(PropIdx.intValue());
		// The property definition lives in the shared static metadata, so the write is locked on
		// that object.
		synchronized (MPR)
		{
			MPR.Concept=Concept.stringValue();
		}
	}
	
	
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD;
		IDVariant ClassName;
		
		MD=GetMD();
		ClassName=new IDVariant(MD.FormName);
		
		// OnShow may change the form name; an empty name shows nothing and returns null.
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this); 
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof QdocsDocument;
	}
	
	public static String GetClassName(boolean FullName)
	{
		// Without the full name and with a package, the package prefix and dot are cut, e.g.
		// "ValraTo.QdocsDocument" gives "QdocsDocument".
		return FullName ? QdocsDocument.class.getName() : (Glb.ClassWithPackage(QdocsDocument.class) ? QdocsDocument.class.getName().substring(QdocsDocument.class.getPackage().getName().length()+1) : QdocsDocument.class.getName()) ;
	}	

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}
	

    //Event Procedure OnGetNamedPropertyDefinition
	 
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
			try
			{
					
				// The frame's helper may adjust the definition first; "LinksIcon" then always gets
				// DataType 5.
				if (MainFrm.DocHelper != null)
			             MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
					if (PropertyName.equals(new IDVariant("LinksIcon"), true))
					{
						PropertyDefinition.DataType = 5;
					}
			}
			catch (Exception _e)
			{
					// Errors are reported to the frame's error object and the definition is left
					// as it stood.
					MainFrm.ErrObj.ProcError("QdocsDocument", "OnGetNamedPropertyDefinition", _e);
			}
			return;
	}
	 
	 
	 
	 
	 
    //Event Procedure OnGetNamedPropertyValue
	 
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
			try
			{
					
					if (PropertyName.equals(new IDVariant("LinksIcon"), true))
					{
						// The total is stored as the "linksCount" tag before choosing the icon;
						// e.g. 2 document links plus 1 module link gives 3, which is above 0, so
						// the external-link icon is chosen.
						IDVariant v_LINKSCOUNT = getTotalLinksCount();
						SetTag(new IDVariant("linksCount"), v_LINKSCOUNT);
						if (v_LINKSCOUNT.compareTo(new IDVariant(0L), true) > 0)
						{
							PropertyValue.set(new IDVariant("{{icon-fa-external-link-square}}"));
						}
						else
						{
							PropertyValue.set(new IDVariant("{{icon-fa-minus-square}}"));
						}
					}
			}
			catch (Exception _e)
			{
					MainFrm.ErrObj.ProcError("QdocsDocument", "OnGetNamedPropertyValue", _e);
			}
			return;
	}




	public IDVariant getTotalLinksCount()
    {
            try
            {
               // Stays 0 when the query returns no row.
               IDVariant v_DOCCOLLEGATI = new IDVariant(0,1);
               StringBuffer SQL = new StringBuffer(); 
					SQL.append("select "); 
					SQL.append("  COUNT(*) as COUNT1 "); 
					SQL.append("from "); 
					SQL.append("  dbo.V_DOC_COLLEGATI A "); 
					// The document ID from the base class is formatted for the frame's database
					// connection by IDL.CSql.
					SQL.append("where (A.ID_MAIN_DOCUMENT = "+ IDL.CSql(super.getIDDOCUMENTO(), 1, MainFrm.QualibusDBObject.DBO()) + ") "); 
                   IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                   if (!QV.EOF()) QV.MoveNext(); 
                   if (!QV.EOF())
						{
                       v_DOCCOLLEGATI= QV.Get("COUNT1",1);
                       }
                   QV.Close();
					// Second count, for module links keyed on ID_DOCUMENTO, following the same
					// read pattern as the first.
					IDVariant v_MODULELINKSC = new IDVariant(0,1);
					SQL = new StringBuffer(); 
					SQL.append("select "); 
					SQL.append("  COUNT(*) as COUNT1 "); 
					SQL.append("from "); 
					SQL.append("  V_MODULE_DOCUMENT_COLLEGATI A "); 
					SQL.append("where (A.ID_DOCUMENTO = "+ IDL.CSql(super.getIDDOCUMENTO(), 1, MainFrm.QualibusDBObject.DBO()) + ") "); 
                   QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                   if (!QV.EOF()) QV.MoveNext(); 
                   if (!QV.EOF())
						{
                       v_MODULELINKSC= QV.Get("COUNT1",1);
                       }
                   QV.Close();
					// Sum of both counts; on any exception an empty IDVariant is returned instead.
					return IDL.Add(v_DOCCOLLEGATI, v_MODULELINKSC);
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("QdocsDocument", "getTotalLinksCount", _e);
					return new IDVariant();

            }
    }
	public IDCollection getDocCollegatiCollection(IDVariant directionType)
    {
            try
            {
               IDCollection v_LINKEDDOCUME = new IDCollection();
               v_LINKEDDOCUME.Clear(); 
               v_LINKEDDOCUME.ClearSort(); 
               VDOCCOLLEGATI _doc = new VDOCCOLLEGATI(MainFrm,IMDB);
                  // Rows must match both the requested link direction and this document's ID.
                  String _sql = "(LINK_DIRECTION = "+ IDL.CSql(directionType, 0, MainFrm.QualibusDBObject.DBO())+") and (ID_MAIN_DOCUMENT = "+ IDL.CSql(super.getIDDOCUMENTO(), 1, MainFrm.QualibusDBObject.DBO())+")";
                  // Rows are loaded through the VDOCCOLLEGATI document into the fresh collection
                  // built above.
                  _doc.LoadCollectionBE(v_LINKEDDOCUME, false,  0,_sql);
					return v_LINKEDDOCUME;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("QdocsDocument", "getDocCollegatiCollection", _e);
					// Returns null after reporting the error, so callers must handle a missing
					// collection.
					return null;

            }
    }
    public IDCollection getModuleDocumentLinksCollection()
    {
            try
            {
               IDCollection v_LINKMODUDOCU = new IDCollection();
               v_LINKMODUDOCU.Clear(); 
               v_LINKMODUDOCU.ClearSort(); 
					VMODULEDOCUMENTCOLLEGATI _doc = new VMODULEDOCUMENTCOLLEGATI(MainFrm,IMDB);
                   // Filters only by this document's ID, with no direction condition.
                   String _sql = "(ID_DOCUMENTO = "+ IDL.CSql(super.getIDDOCUMENTO(), 1, MainFrm.QualibusDBObject.DBO())+")";
                   _doc.LoadCollectionBE(v_LINKMODUDOCU, false,  0,_sql);
					return v_LINKMODUDOCU;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("QdocsDocument", "getModuleDocumentLinksCollection", _e);
					// As with the linked-document collection, a failure is reported and null is
					// returned.
					return null;

            }
    }
}
