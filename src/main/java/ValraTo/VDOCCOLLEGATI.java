/*
 * Maps each row of the database object dbo.V_DOC_COLLEGATI to a framework document with sixteen
 * indexed properties, read and written through GetPropDirect and ChangePropDirect. The column
 * metadata is built once in a static, synchronized builder and shared by every instance.
 * SetMainFrm ties an instance to its main frame and in-memory database, allocating the variable
 * array on first use. The static factory either constructs the class directly or asks the
 * application to build a named replacement class. After a fresh load, AfterLoad derives the
 * DISPLAYICON value from the file extension before recording the row's original values.
 */
package ValraTo;

import com.progamma.IDArray;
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

public class VDOCCOLLEGATI extends IDDocument
{
    /**
     * Assigned only on the first SetMainFrm call that finds it null. Later calls may replace IMDB
     * but keep this frame.
     */
    private MyWebEntryPoint MainFrm = null;
    /**
     * Replaced whenever SetMainFrm receives a non-null database that is larger than the current
     * one by DBSize.
     */
    private IMDBObj IMDB = null;
    
    /**
     * When null, the factory builds VDOCCOLLEGATI itself. Once SetClassName sets it, the factory
     * asks the application to create the named class instead.
     */
    static private String ClassName = null;

    // *** Vars Map
    public static int VDOCCOLLEGAT_IDMAINDOCUME                = 1;
    public static int VDOCCOLLEGAT_IDLINKEDOCUM                = 2;
    public static int VDOCCOLLEGAT_REVINPROGRES                = 3;
    public static int VDOCCOLLEGAT_CODDOCUMENTO                = 4;
    public static int VDOCCOLLEGAT_DESCRDOCUMEN                = 5;
    public static int VDOCCOLLEGAT_NROREVISIONE                = 6;
    public static int VDOCCOLLEGAT_IDREVISIONE                 = 7;
    public static int VDOCCOLLEGAT_DATAAPPROVAZ                = 8;
    public static int VDOCCOLLEGAT_ESTENSIOFILE                = 9;
    public static int VDOCCOLLEGAT_IDTIPOSUPPOR                = 10;
    public static int VDOCCOLLEGAT_DESCRUBICAZI                = 11;
    public static int VDOCCOLLEGAT_DESCRCARTELL                = 12;
    public static int VDOCCOLLEGAT_STATODOC                    = 13;
    public static int VDOCCOLLEGAT_NOTEREV                     = 14;
    public static int VDOCCOLLEGAT_LINKDIRECTIO                = 15;
    public static int VDOCCOLLEGAT_DISPLAYICON                 = 16;
    /**
     * Sizes the variable array together with BASE_VARS, 16 + 0 = 16 slots here. It must grow if a
     * property index is added.
     */
    public static int MAX_VARS                                 = 16; //Variables at document level (included collection assignments)
    public static int BASE_VARS                                = 0; //Variables coming from inherited document(s), if any
    public static int BASE_COLLS                               = 0; //Collections coming from inherited document(s), if any
    // *** Vars Map - end


    public IDVariant getIDMAINDOCUME()                    { return GetPropDirect (VDOCCOLLEGAT_IDMAINDOCUME);                }
    /**
     * Each setter passes its index constant to ChangePropDirect. SetPropByIndex reaches the same
     * setters when a caller has only the numeric index.
     */
    public void      setIDMAINDOCUME(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_IDMAINDOCUME, NewValue, false);    }
    
    public IDVariant getIDLINKEDOCUM()                    { return GetPropDirect (VDOCCOLLEGAT_IDLINKEDOCUM);                }
    public void      setIDLINKEDOCUM(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_IDLINKEDOCUM, NewValue, false);    }
    
    public IDVariant getREVINPROGRES()                    { return GetPropDirect (VDOCCOLLEGAT_REVINPROGRES);                }
    public void      setREVINPROGRES(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_REVINPROGRES, NewValue, false);    }
    
    public IDVariant getCODDOCUMENTO()                    { return GetPropDirect (VDOCCOLLEGAT_CODDOCUMENTO);                }
    public void      setCODDOCUMENTO(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_CODDOCUMENTO, NewValue, false);    }
    
    public IDVariant getDESCRDOCUMEN()                    { return GetPropDirect (VDOCCOLLEGAT_DESCRDOCUMEN);                }
    public void      setDESCRDOCUMEN(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_DESCRDOCUMEN, NewValue, false);    }
    
    public IDVariant getNROREVISIONE()                    { return GetPropDirect (VDOCCOLLEGAT_NROREVISIONE);                }
    public void      setNROREVISIONE(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_NROREVISIONE, NewValue, false);    }
    
    public IDVariant getIDREVISIONE()                     { return GetPropDirect (VDOCCOLLEGAT_IDREVISIONE);                 }
    public void      setIDREVISIONE(IDVariant NewValue)   { ChangePropDirect(VDOCCOLLEGAT_IDREVISIONE, NewValue, false);     }
    
    public IDVariant getDATAAPPROVAZ()                    { return GetPropDirect (VDOCCOLLEGAT_DATAAPPROVAZ);                }
    public void      setDATAAPPROVAZ(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_DATAAPPROVAZ, NewValue, false);    }
    
    public IDVariant getESTENSIOFILE()                    { return GetPropDirect (VDOCCOLLEGAT_ESTENSIOFILE);                }
    public void      setESTENSIOFILE(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_ESTENSIOFILE, NewValue, false);    }
    
    public IDVariant getIDTIPOSUPPOR()                    { return GetPropDirect (VDOCCOLLEGAT_IDTIPOSUPPOR);                }
    public void      setIDTIPOSUPPOR(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_IDTIPOSUPPOR, NewValue, false);    }
    
    public IDVariant getDESCRUBICAZI()                    { return GetPropDirect (VDOCCOLLEGAT_DESCRUBICAZI);                }
    public void      setDESCRUBICAZI(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_DESCRUBICAZI, NewValue, false);    }
    
    public IDVariant getDESCRCARTELL()                    { return GetPropDirect (VDOCCOLLEGAT_DESCRCARTELL);                }
    public void      setDESCRCARTELL(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_DESCRCARTELL, NewValue, false);    }
    
    public IDVariant getSTATODOC()                        { return GetPropDirect (VDOCCOLLEGAT_STATODOC);                    }
    public void      setSTATODOC(IDVariant NewValue)      { ChangePropDirect(VDOCCOLLEGAT_STATODOC, NewValue, false);        }
    
    public IDVariant getNOTEREV()                         { return GetPropDirect (VDOCCOLLEGAT_NOTEREV);                     }
    public void      setNOTEREV(IDVariant NewValue)       { ChangePropDirect(VDOCCOLLEGAT_NOTEREV, NewValue, false);         }
    
    public IDVariant getLINKDIRECTIO()                    { return GetPropDirect (VDOCCOLLEGAT_LINKDIRECTIO);                }
    public void      setLINKDIRECTIO(IDVariant NewValue)  { ChangePropDirect(VDOCCOLLEGAT_LINKDIRECTIO, NewValue, false);    }
    
    public IDVariant getDISPLAYICON()                     { return GetPropDirect (VDOCCOLLEGAT_DISPLAYICON);                 }
    public void      setDISPLAYICON(IDVariant NewValue)   { ChangePropDirect(VDOCCOLLEGAT_DISPLAYICON, NewValue, false);     }
    
    
    /**
     * Static hook with an empty body. It changes nothing in the database passed to it.
     */
    static public void ImdbInit(IMDBObj IMDB)
    {
        // Specific Imdb initialization
    }

    //constructor
    public VDOCCOLLEGATI ()
    {
        super ();
    }
    /**
     * With a null frame the document stays unbound: aVars is not allocated and MainFrm stays null
     * until SetMainFrm is called with a frame.
     */
    public VDOCCOLLEGATI (MyWebEntryPoint w, IMDBObj imdb)
    {
        super ();
        if (w != null)
            SetMainFrm (w, imdb);
    }

    /**
     * Is idempotent for repeat calls with the same or a smaller database. Work is done only on the
     * first binding or when a larger database arrives, and the variables are initialized at most
     * once per instance.
     */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // Example: with IMDB holding DBSize 3 and a new imdb of DBSize 5, this is true. With sizes
        // 5 and 5, or a null imdb, it is false and nothing is rebound.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
        if ((MainFrm == null) || IMDBChanged)
        {
            // The frame is never swapped once set. A later call with a larger database updates
            // only IMDB and the collections.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            
            // Initialize document variables, if not yet initialized
            if (aVars == null)
            {
                // Allocation must come before MyMDOInit.Initialize, which fills these slots. The
                // null guard keeps a rebind from wiping values already loaded.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize (this);
            }
            // Set MainFrm & imdb references to all document collections
            DOMDObj MD = GetMD ();
            // Collection indexes run from 1 to GetNumColl inclusive. The metadata built in
            // GetDOMD_VDOCCOLLEGATI sets the collection count to 0.
            for (int i = 1; i <= MD.GetNumColl (); i++)
            {
                IDCollection c = GetCollByIndex (i);
                c.set_MainFrm (MainFrm);
                c.set_imdb (imdb);
            }
            // The base class is informed last, after this class has already set its own fields and
            // collection references.
            super.SetMainFrm (mainfrm, imdb);
        }
    }
    public Object      GetMainFrm  () { return MainFrm;             }
    /**
     * Returns null while the document is unbound. AfterSQLQuery and OnGetNamedPropertyDefinition
     * read DocHelper straight from MainFrm instead of calling this.
     */
    public IDDocHelper GetDocHelper() { return (MainFrm != null)? MainFrm.DocHelper : null; }
    public Object      GetIMDB     () { return IMDB;                }
    public void        RefreshUI   () { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
    
    /**
     * Returns the frame's shared list, not a copy, so edits through it are seen by every document
     * on the same frame.
     */
    public LinkedList GetModifiedList()
    {
      if (MainFrm != null)
        return MainFrm.DOModifiedList;
      return null;
    }
    public HashMap GetSchemaCache()
    {
      if (MainFrm != null)
        return MainFrm.SchemaCache;
      return null;
    }
    /**
     * Open selects between DBO() and GetDB() on the frame's database object.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // A null MainFrm or a missing database object throws here, and the catch sends the
            // call on to the base implementation.
            return Open ? MainFrm.QualibusDBObject.DBO() : MainFrm.QualibusDBObject.GetDB();
        }
        catch (Exception e)
        {
            // Use generic function
        }
        return super.GetDBObj(Open);
    }
    

    // ***** Metadata Section *****

    private static DOMDObj MDOVDOCCOLLEGATI = null;

    /**
     * Lazily builds the single shared metadata object. Synchronization stops two threads from
     * building it at once, and every later call returns the same instance.
     */
    public static synchronized DOMDObj GetDOMD_VDOCCOLLEGATI()
    {
        // Any change made to the returned object, such as through SetPropertyConcept, is seen by
        // all instances, because only this one instance is ever built.
        if (MDOVDOCCOLLEGATI != null)
            return MDOVDOCCOLLEGATI;

        MDOVDOCCOLLEGATI = new DOMDObj();
        DOMDProp MDP;

        MDOVDOCCOLLEGATI.ObjTag = "VDOCCOLLEGATI";
        MDOVDOCCOLLEGATI.ObjGUID = "90ED799B-CAF4-4B2B-A276-0E6D93ED67BF";
        MDOVDOCCOLLEGATI.UIName = "V DOC COLLEGATI";
        MDOVDOCCOLLEGATI.Services = 0;
        MDOVDOCCOLLEGATI.BaseProps = BASE_VARS;
        MDOVDOCCOLLEGATI.BaseOtherProps = 0;
        MDOVDOCCOLLEGATI.BaseColls = BASE_COLLS;
        MDOVDOCCOLLEGATI.DBCode = "dbo.V_DOC_COLLEGATI";
        MDOVDOCCOLLEGATI.DBSchema = "QualibusDemoDev.";
        MDOVDOCCOLLEGATI.SequenceCode = "V_DOC_COLLEGATI_$F";
        MDOVDOCCOLLEGATI.DBType = 256;
        // Registers the primary-key query under its own tag. The query text ends at "where ", with
        // no condition after it.
        MDOVDOCCOLLEGATI.AddQuery("2B130740-DF38-4447-AFEB-B5B805C25666","VDOCCOLLEGATI_PK","select 1 from dbo.V_DOC_COLLEGATI where ","",1);
        // MAX_VARS must equal the number of SetProp blocks below.
        MDOVDOCCOLLEGATI.SetNumProp(MAX_VARS);
        // This document declares no "other properties", so the index-based other-property
        // accessors below just defer to the base class.
        MDOVDOCCOLLEGATI.SetNumOtherProp(0);

        MDP = new DOMDProp();
        // Each block registers a DOMDProp under its index constant before filling it in. The index
        // given to SetProp and MDP.Index must match the constant the accessors use.
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_IDMAINDOCUME, MDP);
        MDP.Index = VDOCCOLLEGAT_IDMAINDOCUME;
        MDP.ObjTag = "IDMAINDOCUME";
        MDP.Name = "IDMAINDOCUMENT";
        MDP.UIName = "ID MAIN DOCUMENT";
        MDP.GUID = "BD053E1A-F810-43CB-8CC9-B3C35B45F313";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_MAIN_DOCUMENT";
        // A Nullable = false line appears only in some blocks, on the main and linked document
        // ids, the description, the revision number, the state and the link direction.
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_IDLINKEDOCUM, MDP);
        MDP.Index = VDOCCOLLEGAT_IDLINKEDOCUM;
        MDP.ObjTag = "IDLINKEDOCUM";
        MDP.Name = "IDLINKEDDOCUMENT";
        MDP.UIName = "ID LINKED DOCUMENT";
        MDP.GUID = "81994D3D-5BE6-4772-A2CE-B2A6FFC64DD3";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_LINKED_DOCUMENT";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_REVINPROGRES, MDP);
        MDP.Index = VDOCCOLLEGAT_REVINPROGRES;
        MDP.ObjTag = "REVINPROGRES";
        MDP.Name = "REVINPROGRESS";
        MDP.UIName = "REV IN PROGRESS";
        MDP.GUID = "F30BDAE2-2E4F-4A73-88A2-70F64555D1B8";
        MDP.Visible = true;
        // The domain holds alternating quoted entries in a single string, so any edit must keep
        // the escaped quotes and the comma separators.
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "REV_IN_PROGRESS";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_CODDOCUMENTO, MDP);
        MDP.Index = VDOCCOLLEGAT_CODDOCUMENTO;
        MDP.ObjTag = "CODDOCUMENTO";
        MDP.Name = "CODDOCUMENTO";
        MDP.UIName = "COD DOCUMENTO";
        MDP.GUID = "735AB568-44CA-4459-95F2-286D70E3D97C";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 80;
        MDP.vScale = 0;
        MDP.DBCode = "COD_DOCUMENTO";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_DESCRDOCUMEN, MDP);
        MDP.Index = VDOCCOLLEGAT_DESCRDOCUMEN;
        MDP.ObjTag = "DESCRDOCUMEN";
        MDP.Name = "DESCRDOCUMENTO";
        MDP.UIName = "DESCR DOCUMENTO";
        MDP.GUID = "D7BF8049-2792-454F-A7AB-3F879FB8AB6B";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 255;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_DOCUMENTO";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_NROREVISIONE, MDP);
        MDP.Index = VDOCCOLLEGAT_NROREVISIONE;
        MDP.ObjTag = "NROREVISIONE";
        MDP.Name = "NROREVISIONE";
        MDP.UIName = "NRO REVISIONE";
        MDP.GUID = "9E454F9E-6124-4C9F-B91F-366DAEE5E941";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "NRO_REVISIONE";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_IDREVISIONE, MDP);
        MDP.Index = VDOCCOLLEGAT_IDREVISIONE;
        MDP.ObjTag = "IDREVISIONE";
        MDP.Name = "IDREVISIONE";
        MDP.UIName = "ID REVISIONE";
        MDP.GUID = "0193F32F-E369-4DD4-8952-71F803BF0479";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_REVISIONE";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_DATAAPPROVAZ, MDP);
        MDP.Index = VDOCCOLLEGAT_DATAAPPROVAZ;
        MDP.ObjTag = "DATAAPPROVAZ";
        MDP.Name = "DATAAPPROVAZIONE";
        MDP.UIName = "DATA APPROVAZIONE";
        MDP.GUID = "389486ED-1945-437F-83CC-73331F318535";
        MDP.Visible = true;
        MDP.DataType = 6;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "DATA_APPROVAZIONE";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_ESTENSIOFILE, MDP);
        MDP.Index = VDOCCOLLEGAT_ESTENSIOFILE;
        MDP.ObjTag = "ESTENSIOFILE";
        MDP.Name = "ESTENSIONEFILE";
        MDP.UIName = "ESTENSIONE FILE";
        MDP.GUID = "4DC268B7-7268-4C58-8586-ABEE0147671E";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "ESTENSIONE_FILE";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_IDTIPOSUPPOR, MDP);
        MDP.Index = VDOCCOLLEGAT_IDTIPOSUPPOR;
        MDP.ObjTag = "IDTIPOSUPPOR";
        MDP.Name = "IDTIPOSUPPORTO";
        MDP.UIName = "ID TIPO SUPPORTO";
        MDP.GUID = "E7BDEC4C-1D75-4D74-936B-4B397DF3C81B";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TIPO_SUPPORTO";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_DESCRUBICAZI, MDP);
        MDP.Index = VDOCCOLLEGAT_DESCRUBICAZI;
        MDP.ObjTag = "DESCRUBICAZI";
        MDP.Name = "DESCRUBICAZIONE";
        MDP.UIName = "DESCR UBICAZIONE";
        MDP.GUID = "20B923BE-C5E8-4A75-B9E5-41EDAEB16D7D";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 125;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_UBICAZIONE";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_DESCRCARTELL, MDP);
        MDP.Index = VDOCCOLLEGAT_DESCRCARTELL;
        MDP.ObjTag = "DESCRCARTELL";
        MDP.Name = "DESCRCARTELLA";
        MDP.UIName = "DESCR CARTELLA";
        MDP.GUID = "78980A2C-2EB7-4DBB-9C82-23E638A5FB7A";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 80;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_CARTELLA";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_STATODOC, MDP);
        MDP.Index = VDOCCOLLEGAT_STATODOC;
        MDP.ObjTag = "STATODOC";
        MDP.Name = "STATODOC";
        MDP.UIName = "STATO DOC";
        MDP.GUID = "BFEE4281-40DD-4E90-B91D-DAE3A2F1C2C7";
        MDP.Visible = true;
        // The label entries carry icon markers in double braces, and the stored entries here are
        // one character long, matching MaxLength 1.
        MDP.Domain = "\"{{icon-fa-check}} Attivo\",\"A\",\"{{icon-fa-times}} obsoleto\",\"O\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "STATO_DOC";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_NOTEREV, MDP);
        MDP.Index = VDOCCOLLEGAT_NOTEREV;
        MDP.ObjTag = "NOTEREV";
        MDP.Name = "NOTEREV";
        MDP.UIName = "NOTE REV";
        MDP.GUID = "63F66978-2FBF-4A95-A521-6821516C0620";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "NOTE_REV";

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_LINKDIRECTIO, MDP);
        MDP.Index = VDOCCOLLEGAT_LINKDIRECTIO;
        MDP.ObjTag = "LINKDIRECTIO";
        MDP.Name = "LINKDIRECTION";
        MDP.UIName = "LINK DIRECTION";
        MDP.GUID = "4A473C6F-1794-4DB4-853E-DAB265FE4B48";
        MDP.Visible = true;
        // The stored entries are S and D, each one character long, which fits MaxLength 1.
        MDP.Domain = "\"Source\",\"S\",\"Destination\",\"D\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "LINK_DIRECTION";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOVDOCCOLLEGATI.SetProp(VDOCCOLLEGAT_DISPLAYICON, MDP);
        MDP.Index = VDOCCOLLEGAT_DISPLAYICON;
        MDP.ObjTag = "DISPLAYICON";
        MDP.Name = "DisplayIcon";
        MDP.UIName = "Tipo";
        MDP.GUID = "8F3120B4-A359-40B0-BBA5-C1EAE8C129FA";
        // Every value computeDisplayIcon writes (.pdf, .doc, .docx, .rtf, .xls, .xlsx) appears in
        // this list. Adding a new extension branch there needs a matching entry here.
        MDP.Domain = "\".pdf\",\".pdf\",\".doc\",\".doc\",\".docx\",\".docx\",\".xls\",\".xls\",\".xlsx\",\".xlsx\",\"else\",\"0\",\".rtf\",\".rtf\",\".PDF\",\".PDF\",\"cart\",\"cart\",\"empty\",\"\"";
        MDP.DataType = 5;
        // MaxLength 5 fits the longest value computeDisplayIcon writes, ".docx" and ".xlsx" at
        // five characters each.
        MDP.MaxLength = 5;
        MDP.vScale = 0;

        // Zero collections means the collection loops in SetMainFrm have no index to visit.
        MDOVDOCCOLLEGATI.SetNumColl(0);

        return MDOVDOCCOLLEGATI;

    }

    /**
     * Runs IOTConnector.InitMetadata against the shared metadata on every call, passing the
     * current frame, which may be null on an unbound document.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_VDOCCOLLEGATI();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }
    /**
     * Looks metadata up by class name through MyMDOInit. Any exception is written to standard
     * error and turns into a null result.
     */
    public DOMDObj GetMD (String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData (ClassName);
        }
        catch (Exception e)
        {
            System.err.println ("[VDOCCOLLEGATI.GetMD] Exception while computing MetaData: " + e);
        }
        return null;
    }

    /**
     * Tries MyMDOInit first and falls back to the frame's own factory when that returns null. The
     * new document is then bound to this document's frame and database.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null)
                if (MainFrm != null)
                    d = MainFrm.CreateDocument(ClassName);
            // The new document is bound to the same frame and database as this one, so the two
            // share the modified list and the schema cache.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println ("[VDOCCOLLEGATI.CreateDocument] Exception while creating document: " + e);
        }
        return null;
    }

    /**
     * Adds nothing beyond the base defaults. Init calls it before MDOInit.Init.
     */
    public void InitDefaults()
    {
        super.InitDefaults();
        
    }

    //document collections initialization
    public void Init() throws Exception
    {
        InitDefaults();
        //Init local variables and collections
        MDOInit.Init(this);

    }

    /**
     * Dispatches indexes 1 to 16 to their typed setters. Any other index, including 0 or a
     * negative one, goes to the base class.
     */
    public void SetPropByIndex (int Idx,IDVariant NewValue)
    {
        if (Idx == VDOCCOLLEGAT_IDMAINDOCUME)
        {
            setIDMAINDOCUME(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_IDLINKEDOCUM)
        {
            setIDLINKEDOCUM(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_REVINPROGRES)
        {
            setREVINPROGRES(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_CODDOCUMENTO)
        {
            setCODDOCUMENTO(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_DESCRDOCUMEN)
        {
            setDESCRDOCUMEN(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_NROREVISIONE)
        {
            setNROREVISIONE(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_IDREVISIONE)
        {
            setIDREVISIONE(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_DATAAPPROVAZ)
        {
            setDATAAPPROVAZ(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_ESTENSIOFILE)
        {
            setESTENSIOFILE(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_IDTIPOSUPPOR)
        {
            setIDTIPOSUPPOR(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_DESCRUBICAZI)
        {
            setDESCRUBICAZI(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_DESCRCARTELL)
        {
            setDESCRCARTELL(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_STATODOC)
        {
            setSTATODOC(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_NOTEREV)
        {
            setNOTEREV(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_LINKDIRECTIO)
        {
            setLINKDIRECTIO(NewValue);
        }
        else if (Idx == VDOCCOLLEGAT_DISPLAYICON)
        {
            setDISPLAYICON(NewValue);
        }
        else
            super.SetPropByIndex(Idx,NewValue);
    }

    // Get the value of the selected "other property".
    public Object GetOtherPropByIndex(int Idx)
    {
        // This document declares zero other properties (see SetNumOtherProp above), so every index
        // is handled by the base class.
        return super.GetOtherPropByIndex(Idx);
    }

    // Set the value of the selected "other property".
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    // Get the value of the selected collection.
    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }


    /**
     * Leaves SqlText, MasterTableAlias and ColAssignment untouched.
     */
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
        
    }
    // Default get SQL query function for document. Composes the SELECT statement for each queried collection.
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        // Get 'From' and 'Where' sections of the query from the first collection MDO
        String[] SqlText = new String[6];
        if (SqlText[0] == null)
        {
          super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
          return;
        }

        // Build SQL statement + WHERE clause [from the static meta description part]
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6 ; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2)
                {
                    IDVariant AddWC = new IDVariant();
                    // Call collection specific OnSQLQuery to finalize the where clause
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        // If where is not yet set, put the where keyword between the two section of the query, otherwise write an AND before the other cond
                        if (SqlText[i].length() == 0)
                            SQL.append(" where ");
                        else
                            SQL.append(" and ");
                        // Write the additionaly where clause computed by the collection
                        SQL.append(AddWC);
                    }
                }
            }
        }
        // Ritorno SQL compilato
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    // InternalValidate: collection family management
    public void InternalValidate(int Reason,IDVariant bError)
    {
        //Propagate the internal validation to child collections
        MDOInit.InternalValidate(this,Reason,bError);
    }

    /**
     * Gives an empty expression for every property index.
     */
    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    // ***** Class factories ***** //
    
    public static VDOCCOLLEGATI CreateVDOCCOLLEGATI()
    {
        return CreateVDOCCOLLEGATI(null, null);
    }
    
    public static VDOCCOLLEGATI CreateVDOCCOLLEGATI(Object mainfrm, Object imdb)
    {
        return CreateVDOCCOLLEGATI(mainfrm, imdb, null);
    }
    
    /**
     * With ClassName null it constructs directly and ignores mainfrmCF. Otherwise it needs a
     * frame, taken from mainfrm or else mainfrmCF; with neither, it returns null.
     */
    public static VDOCCOLLEGATI CreateVDOCCOLLEGATI(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        VDOCCOLLEGATI newobj = null;
        if (ClassName == null)
            newobj = new VDOCCOLLEGATI((MyWebEntryPoint) mainfrm, (IMDBObj)imdb);
        else
        {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application itself. A dotted name is
                // resolved through a component namespace.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (VDOCCOLLEGATI)app.CreateDocument(ClassName);
                else
                {
                    // Splits at the last dot. Example: "Comp.Sub.Doc" gives the namespace
                    // "Comp.Sub" and the document name "Doc".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (VDOCCOLLEGATI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // An unknown namespace records a message plus the class-name parameter and
                        // leaves newobj null, so the caller gets null back.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateVDOCCOLLEGATI", "Can't find component " + CompNameSpace + " while handling VDOCCOLLEGATI class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Changes the behaviour of every later factory call on every thread, since ClassName is
     * static.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }
	//Sets the concept of a data property in the shared metadata
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
    	// Changes the shared metadata, so the new concept applies to every instance. The lock on
    	// the property object makes concurrent writers to that one property take turns.
    	DOMDObj MD = GetDOMD_VDOCCOLLEGATI();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    	synchronized(MPR)
    	{
            MPR.Concept = Concept.stringValue();
    	}
    }

    /**
     * The form name comes from the metadata, and OnShow may replace it. An empty name after OnShow
     * means no form is opened and null is returned.
     */
    public WebForm Show(int  OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow (ClassName);
        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }

    // ***** static helper fns ***** //

    public static boolean IsMyInstance (Object obj)
    {
        return obj instanceof VDOCCOLLEGATI;
    }
    
    /**
     * Glb.ClassWithPackage decides whether the short form is used; when it returns false, the full
     * name is returned even for FullName false.
     */
    static public String GetClassName (boolean FullName)
    {
        // The short form strips the package and its dot. For example, "ValraTo.VDOCCOLLEGATI"
        // loses 7 + 1 = 8 characters, leaving "VDOCCOLLEGATI".
        return FullName? VDOCCOLLEGATI.class.getName() : (Glb.ClassWithPackage(VDOCCOLLEGATI.class)? VDOCCOLLEGATI.class.getName().substring(VDOCCOLLEGATI.class.getPackage().getName().length() + 1) : VDOCCOLLEGATI.class.getName());
    }

    /**
     * Passes the query result to the frame's helper, if one is set, along with this document.
     */
    public void AfterSQLQuery  (IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
    {
        if (MainFrm.DocHelper != null)
          MainFrm.DocHelper. AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
    /**
     * Lets the frame's helper adjust a named property's definition, if a helper is set.
     */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper != null)
          MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }

    //cwcode %AfterLoad
    public void AfterLoad (IDVariant AlreadyLoaded, IDArray LoadedCollections)
    {
        try{
        
            // Runs only on a fresh load. When AlreadyLoaded is true, neither the icon nor the
            // original values are touched.
            if (!AlreadyLoaded.booleanValue())
            {
                // The icon is set before SetOriginal, so the derived value is part of what gets
                // recorded as original. The status code that computeDisplayIcon returns is not
                // checked here.
                computeDisplayIcon();
                    
                // Inizializzo i valori originali del recordset
                SetOriginal();
            }

            
        }
        catch(Exception eUErrorHandler){
            MainFrm.ErrObj.ProcError("VDOCCOLLEGATI","AfterLoad",eUErrorHandler);
    
        }
    }
    
        
    //cwcode %computeDisplayIcon
    private int computeDisplayIcon() //eUtility
    {
        int ReturnStatus = 0;

        try{
        
            // Lowercasing the extension lets ".PDF" or ".Docx" match the lowercase branches below.
            // Example: ".PDF" becomes ".pdf" and yields ".pdf".
            IDVariant v_ESTENSIONE = IDL.Lower(getESTENSIOFILE());
                
            // Concatenates the code and the description and compares the result with the empty
            // string. Only when both are empty does the icon get cleared, whatever the extension
            // is.
            if ((IDL.Add(getCODDOCUMENTO(), getDESCRDOCUMEN()).equals(new IDVariant(""), true)))
            {
                setDISPLAYICON(new IDVariant ()); // vuota
            }
            else
            {
                // Only these six lowercase extensions produce an icon value. Example: ".txt" falls
                // through to the final else and gets the empty variant.
                if (v_ESTENSIONE.equals(new IDVariant(".pdf")))
                {
                    setDISPLAYICON(new IDVariant (".pdf"));
                }
                else if (v_ESTENSIONE.equals(new IDVariant(".doc")))
                {
                    setDISPLAYICON(new IDVariant (".doc"));
                }
                else if (v_ESTENSIONE.equals(new IDVariant(".docx")))
                {
                    setDISPLAYICON(new IDVariant (".docx"));
                }
                else if (v_ESTENSIONE.equals(new IDVariant(".rtf")))
                {
                    setDISPLAYICON(new IDVariant (".rtf"));
                }
                else if (v_ESTENSIONE.equals(new IDVariant(".xls")))
                {
                    setDISPLAYICON(new IDVariant (".xls"));
                }
                else if (v_ESTENSIONE.equals(new IDVariant(".xlsx")))
                {
                    setDISPLAYICON(new IDVariant (".xlsx"));
                }                    
                else
                {
                    // Unlisted extensions, and a null or empty extension, all get an empty
                    // variant.
                    setDISPLAYICON(new IDVariant ()); // vuota
                }
            }                              
        }
        catch(Exception eUErrorHandler){
            MainFrm.ErrObj.ProcError("VDOCCOLLEGATI","computeDisplayIcon",eUErrorHandler);
            // The -1 status is returned to the caller after the error object has handled the
            // exception.
            ReturnStatus = -1;
        }
        return ReturnStatus;    
    }
    
}
