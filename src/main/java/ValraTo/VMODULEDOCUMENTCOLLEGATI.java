/*
 * Wraps one row of the V_MODULE_DOCUMENT_COLLEGATI database view as a framework document with
 * eight properties and no collections. It links a document to a module, a revision and a kind
 * code. Property values go through GetPropDirect and ChangePropDirect at the fixed indexes below,
 * and SetPropByIndex sends index-based writes to the matching setter. The metadata is built once
 * into a static DOMDObj and shared by every instance. An instance only becomes fully usable after
 * SetMainFrm has stored the entry point and IMDB and propagated them to the base class. The static
 * factories choose between direct construction and an application-resolved class based on the
 * shared ClassName.
 */
package ValraTo;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

public class VMODULEDOCUMENTCOLLEGATI extends IDDocument 
{


    /**
     * Entry point that owns the doc helper, modified list, schema cache and database object; once
     * set, SetMainFrm never replaces it, so the first non-null frame stays for the life of the
     * instance.
     */
    private MyWebEntryPoint MainFrm = null;
    /**
     * Current in-memory database object; SetMainFrm replaces it only with one whose DBSize is
     * larger.
     */
    private IMDBObj IMDB = null;

    /**
     * Static and shared by all instances; when null the factory constructs this class directly,
     * otherwise it asks the application or a component to create the named class.
     */
    private static String ClassName = null;

    // Property Index Constants
 public static int VMODUDOCUCOL_IDDOCUMENTO	= 1;
 public static int VMODUDOCUCOL_LINKTYPE	= 2;
 public static int VMODUDOCUCOL_TIPO	= 3;
 public static int VMODUDOCUCOL_IDMODULE	= 4;
 public static int VMODUDOCUCOL_IDKORD	= 5;
 public static int VMODUDOCUCOL_DESCR	= 6;
 public static int VMODUDOCUCOL_NROREVISIONE	= 7;
 public static int VMODUDOCUCOL_IDREVISIONE	= 8;
    
    //Properties Number Definitions
    public static int MAX_VARS = 8;
    /**
     * With both bases at zero, the metadata's BaseProps and BaseColls are zero and SetNumProp
     * receives exactly MAX_VARS, that is 8, matching the index constants 1 through 8.
     */
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    
    // Property getters and setters
    public IDVariant getIDDOCUMENTO() {
	return GetPropDirect(VMODUDOCUCOL_IDDOCUMENTO);
    }
    
    /**
     * Each setter writes straight to its own property index, with the same false flag passed to
     * ChangePropDirect for every property.
     */
    public void setIDDOCUMENTO(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_IDDOCUMENTO, NewValue, false);
    }
    
    public IDVariant getLINKTYPE() {
	return GetPropDirect(VMODUDOCUCOL_LINKTYPE);
    }
    
    public void setLINKTYPE(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_LINKTYPE, NewValue, false);
    }
    
    public IDVariant getTIPO() {
	return GetPropDirect(VMODUDOCUCOL_TIPO);
    }
    
    public void setTIPO(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_TIPO, NewValue, false);
    }
    
    public IDVariant getIDMODULE() {
	return GetPropDirect(VMODUDOCUCOL_IDMODULE);
    }
    
    public void setIDMODULE(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_IDMODULE, NewValue, false);
    }
    
    public IDVariant getIDKORD() {
	return GetPropDirect(VMODUDOCUCOL_IDKORD);
    }
    
    public void setIDKORD(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_IDKORD, NewValue, false);
    }
    
    public IDVariant getDESCR() {
	return GetPropDirect(VMODUDOCUCOL_DESCR);
    }
    
    public void setDESCR(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_DESCR, NewValue, false);
    }
    
    public IDVariant getNROREVISIONE() {
	return GetPropDirect(VMODUDOCUCOL_NROREVISIONE);
    }
    
    public void setNROREVISIONE(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_NROREVISIONE, NewValue, false);
    }
    
    public IDVariant getIDREVISIONE() {
	return GetPropDirect(VMODUDOCUCOL_IDREVISIONE);
    }
    
    public void setIDREVISIONE(IDVariant NewValue) {
	ChangePropDirect(VMODUDOCUCOL_IDREVISIONE, NewValue, false);
    }
    
    
    
    //---- Static initialization code
    public static  void ImdbInit(IMDBObj IMDB){
	
    }
    
    /**
     * Constructor. Pay attention in calling this constructor because this object will not
     * be fully initialized, i.e. no other object will be allocated and no Main Form will
     * be passed. You probably call this constructor if you want to read my metadata. If you want
     * a fully working document, please use the <i>CreateVMODULEDOCUMENTCOLLEGATI()</i> static method.
     */
    public VMODULEDOCUMENTCOLLEGATI(){
        
    }
    
    /**
     * A null entry point skips SetMainFrm entirely, leaving aVars and the metadata bindings
     * uninitialised just as with the no-argument constructor.
     */
    public VMODULEDOCUMENTCOLLEGATI(MyWebEntryPoint w ,IMDBObj imdb){
	if(w != null)
            SetMainFrm(w,imdb);
    }
    
    
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
	// The IMDB counts as changed only for a non-null argument when none is held yet or the new one
	// reports a larger DBSize; for example, a held size of 10 is replaced by 12 but kept against
	// 8.
	boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	// Setup runs on the first call, or again whenever a larger IMDB arrives, so later calls with
	// the same or a smaller IMDB do nothing.
	if( MainFrm == null || IMDBChanged)
	{
            if( MainFrm == null )
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            
            // The value array is created and filled by MyMDOInit only once, so repeated SetMainFrm
            // calls keep existing property values.
            if( aVars == null )
            {
                aVars = new IDVariant[BASE_VARS + MAX_VARS];
                
                MyMDOInit.Initialize(this);
		
            }
            
            // Every collection declared in the metadata gets the same entry point and IMDB as this
            // document before the base class is told, so children are bound before the parent
            // finishes setup.
            DOMDObj MD = GetMD();
            for( int i=1; i<=MD.GetNumColl(); i++ )
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            
            super.SetMainFrm(mainfrm, imdb);
	}
    }

    public Object GetMainFrm() {
        return MainFrm;
    }
    
    /**
     * These accessors depend on the entry point: without one, GetDocHelper, GetModifiedList and
     * GetSchemaCache return null and RefreshUI does nothing.
     */
    public IDDocHelper GetDocHelper(){
	if(MainFrm != null)
            return MainFrm.DocHelper;
	return null;
    }
    
    public Object GetIMDB()
    {
        return IMDB;
    }
    
    public void RefreshUI()
    {
        if( MainFrm != null )
            MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList()
    {
        if( MainFrm != null ){
            return MainFrm.DOModifiedList;
        }
	return null;
    }
	
    public HashMap GetSchemaCache()
    {
        if( MainFrm != null )
            return MainFrm.SchemaCache;
        return null;
    }
	
    /**
     * Open chooses between the entry point's DBO and GetDB calls; if the entry point or its
     * database object is missing, or either call throws, the base class connection is returned
     * instead.
     */
    public IDConnection GetDBObj(boolean Open){
        try{
            return Open ? MainFrm.QualibusDBObject.DBO() : MainFrm.QualibusDBObject.GetDB();
	}catch(Exception e){
            return super.GetDBObj(Open);
        }
    }
    
    //
    // Instance variables for MetaData
    //
    private static DOMDObj MDOVMODULEDOCUMENTCOLLEGATI = null;
    
    /**
     * Builds the metadata lazily on first call and returns the same object afterwards;
     * synchronized so concurrent first calls cannot build two copies.
     */
    public static synchronized DOMDObj GetDOMD_VMODULEDOCUMENTCOLLEGATI()
    {
	DOMDProp	MDP;		// work auxiliary variable for MD definition
	
	// Compute only once!
	if( MDOVMODULEDOCUMENTCOLLEGATI != null )
            return  MDOVMODULEDOCUMENTCOLLEGATI;

	MDOVMODULEDOCUMENTCOLLEGATI = new DOMDObj();

	// Main Class Metadata
	MDOVMODULEDOCUMENTCOLLEGATI.ObjTag	= "VMODULEDOCUMENTCOLLEGATI";
	MDOVMODULEDOCUMENTCOLLEGATI.ObjGUID	= "6ADF940B-9576-4788-9622-10E613F93C78";
	MDOVMODULEDOCUMENTCOLLEGATI.UIName	= "V MODULE DOCUMENT COLLEGATI";
	MDOVMODULEDOCUMENTCOLLEGATI.Services = 0 ;
	MDOVMODULEDOCUMENTCOLLEGATI.BaseProps	= BASE_VARS;
	MDOVMODULEDOCUMENTCOLLEGATI.BaseOtherProps	= 0;
	MDOVMODULEDOCUMENTCOLLEGATI.BaseColls	= BASE_COLLS;
	MDOVMODULEDOCUMENTCOLLEGATI.DBCode	= "V_MODULE_DOCUMENT_COLLEGATI";
	MDOVMODULEDOCUMENTCOLLEGATI.DBSchema = "QualibusDemoDev..";
	MDOVMODULEDOCUMENTCOLLEGATI.SequenceCode = "V_MODULE_DOCUMENT_COLLEGATI_$F";
	// The DBType bit and the primary-key query flag are kept as shift expressions, and the key
	// query text ends at "where" for the caller to extend.
	MDOVMODULEDOCUMENTCOLLEGATI.DBType	= 1 << 8;
		
	// Query Metadata (primary key)
	MDOVMODULEDOCUMENTCOLLEGATI.AddQuery("B9DD7A89-4A30-4944-AD9B-1182A79BE38F","VMODULEDOCUMENTCOLLEGATI_PK","select 1 from V_MODULE_DOCUMENT_COLLEGATI where ",  "",	1 << 0);
	
	// Start to populate property and collection list, at least to have room for them
	MDOVMODULEDOCUMENTCOLLEGATI.SetNumProp(MAX_VARS + BASE_VARS);
	// Room for all eight properties must be reserved before the SetProp calls that follow, which
	// fill slots by index.
	MDOVMODULEDOCUMENTCOLLEGATI.SetNumOtherProp(0);

	// Property Metadata
	MDP = new DOMDProp();
	// Each property descriptor is registered before its fields are filled; the object is shared by
	// reference, so the later assignments still reach the metadata.
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_IDDOCUMENTO, MDP);

	MDP.Index		= VMODUDOCUCOL_IDDOCUMENTO;
	MDP.ObjTag		= "IDDOCUMENTO";
	MDP.Name		= "IDDOCUMENTO";
	MDP.UIName		= "ID DOCUMENTO";
	MDP.GUID		= "E78328AA-5967-4461-9AFC-5FD8CD88F3C6";
	MDP.Visible		= true;
	MDP.DataType	= 1;
	MDP.MaxLength	= 10;
	MDP.vScale		= 0;
	MDP.DBCode		= "ID_DOCUMENTO";
	// Only IDDOCUMENTO, LINKTYPE, IDMODULE and IDKORD are marked not nullable; the other four
	// properties leave Nullable at its default.
	MDP.Nullable	= false;
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_LINKTYPE, MDP);

	MDP.Index		= VMODUDOCUCOL_LINKTYPE;
	MDP.ObjTag		= "LINKTYPE";
	MDP.Name		= "LinkType";
	MDP.UIName		= "Link Type";
	MDP.GUID		= "9CD268C6-7EB1-4F5B-9C20-5FFF85AB4696";
	MDP.Visible		= true;
	// The domain lists label and stored value pairs, so "Modulo" is stored as "M" and "Dato
	// personalizzato" as "C", which fits within the MaxLength of 2.
	MDP.Domain		= "\"Modulo\",\"M\",\"Dato personalizzato\",\"C\"";
	MDP.DataType	= 5;
	MDP.MaxLength	= 2;
	MDP.vScale		= 0;
	MDP.DBCode		= "linkType";
	MDP.Nullable	= false;
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_TIPO, MDP);

	MDP.Index		= VMODUDOCUCOL_TIPO;
	MDP.ObjTag		= "TIPO";
	MDP.Name		= "TIPO";
	MDP.UIName		= "TIPO";
	MDP.GUID		= "477FE657-75BB-483D-B326-CB9E76D5737B";
	MDP.Visible		= true;
	MDP.DataType	= 5;
	MDP.MaxLength	= 156;
	MDP.vScale		= 0;
	MDP.DBCode		= "TIPO";
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_IDMODULE, MDP);

	MDP.Index		= VMODUDOCUCOL_IDMODULE;
	MDP.ObjTag		= "IDMODULE";
	MDP.Name		= "IDMODULE";
	MDP.UIName		= "ID MODULE";
	MDP.GUID		= "12AC6D16-9EC0-4D5C-81A4-9B064D9ED906";
	MDP.Visible		= true;
	MDP.DataType	= 1;
	MDP.MaxLength	= 10;
	MDP.vScale		= 0;
	MDP.DBCode		= "ID_MODULE";
	MDP.Nullable	= false;
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_IDKORD, MDP);

	MDP.Index		= VMODUDOCUCOL_IDKORD;
	MDP.ObjTag		= "IDKORD";
	MDP.Name		= "IDKORD";
	MDP.UIName		= "ID KORD";
	MDP.GUID		= "74189D5D-96DA-4A85-B5F8-361719460CCB";
	MDP.Visible		= true;
	// Same label/value pairing as LinkType, but the stored codes are numbers matching DataType 1;
	// for example "Documenti" maps to 12 and "Utenti" to 101.
	MDP.Domain		= "\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Utenti\",\"101\",\"Registrazione Progetti\",\"40\"";
	MDP.DataType	= 1;
	MDP.MaxLength	= 10;
	MDP.vScale		= 0;
	MDP.DBCode		= "ID_KORD";
	MDP.Nullable	= false;
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_DESCR, MDP);

	MDP.Index		= VMODUDOCUCOL_DESCR;
	MDP.ObjTag		= "DESCR";
	MDP.Name		= "DESCR";
	MDP.UIName		= "DESCR";
	MDP.GUID		= "37001883-5C21-4F28-A39C-C97AB32D8C43";
	MDP.Visible		= true;
	MDP.DataType	= 5;
	MDP.MaxLength	= 548;
	MDP.vScale		= 0;
	MDP.DBCode		= "DESCR";
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_NROREVISIONE, MDP);

	MDP.Index		= VMODUDOCUCOL_NROREVISIONE;
	MDP.ObjTag		= "NROREVISIONE";
	MDP.Name		= "NROREVISIONE";
	MDP.UIName		= "NRO REVISIONE";
	MDP.GUID		= "0ECC2E0B-7685-4DEF-B780-98106582C961";
	MDP.Visible		= true;
	MDP.DataType	= 1;
	MDP.MaxLength	= 10;
	MDP.vScale		= 0;
	MDP.DBCode		= "NRO_REVISIONE";
	
	// Property Metadata
	MDP = new DOMDProp();
	MDOVMODULEDOCUMENTCOLLEGATI.SetProp(VMODUDOCUCOL_IDREVISIONE, MDP);

	MDP.Index		= VMODUDOCUCOL_IDREVISIONE;
	MDP.ObjTag		= "IDREVISIONE";
	MDP.Name		= "IDREVISIONE";
	MDP.UIName		= "ID REVISIONE";
	MDP.GUID		= "04FBF8F0-15B8-440F-926E-293C18362191";
	MDP.Visible		= true;
	MDP.DataType	= 1;
	MDP.MaxLength	= 10;
	MDP.vScale		= 0;
	MDP.DBCode		= "ID_REVISIONE";
	
	// Collection Metadata
	MDOVMODULEDOCUMENTCOLLEGATI.SetNumColl(BASE_COLLS);

	return MDOVMODULEDOCUMENTCOLLEGATI;
    }
      
    /**
     * Returns the shared static metadata after passing it and the current entry point through
     * IOTConnector.InitMetadata, which runs on every call.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_VMODULEDOCUMENTCOLLEGATI();
        IOTConnector.InitMetadata(GetMainFrm(), md );
        return md;
    }
    
    public DOMDObj GetMD(String ClassName)
    {
        try{
            // Looks up metadata for any class by name through MyMDOInit; any failure is printed to
            // standard error and null is returned.
            return MyMDOInit.GetMetaData(ClassName);
        }catch(Exception e){
            System.err.println("[VMODULEDOCUMENTCOLLEGATI.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }
    
    public IDDocument CreateDocument(String ClassName)
    {
        try{
            // Tries the MyMDOInit factory first and falls back to the entry point only when that
            // gives null; the result is bound to this document's entry point and IMDB, and any
            // exception is logged and turned into a null return.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if( d == null && MainFrm != null )
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }catch(Exception e){
            System.err.println("[VMODULEDOCUMENTCOLLEGATI.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }
    
    public void InitDefaults()
    {
	super.InitDefaults();
    }
    
    /**
     * Defaults must be applied before MDOInit.Init runs, so the framework initialisation starts
     * from the base-class default values.
     */
    public void Init() throws Exception
    {
        InitDefaults();
    
        MDOInit.Init(this);
    }
    
    /**
     * Index-based writes go to the typed setter for indexes 1 to 8, for example Idx 6 reaches
     * setDESCR, and any other index is passed to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        if( Idx == VMODUDOCUCOL_IDDOCUMENTO )
            setIDDOCUMENTO(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_LINKTYPE )
            setLINKTYPE(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_TIPO )
            setTIPO(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_IDMODULE )
            setIDMODULE(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_IDKORD )
            setIDKORD(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_DESCR )
            setDESCR(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_NROREVISIONE )
            setNROREVISIONE(NewValue);
        
        else
        if( Idx == VMODUDOCUCOL_IDREVISIONE )
            setIDREVISIONE(NewValue);
        
        else
            super.SetPropByIndex(Idx, NewValue);
    }
    
    /**
     * No other properties or collections are declared here, so these index accessors pass straight
     * through to the base class.
     */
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
    
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
    
    }
    
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        
        if( SqlText[0] == null ){
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        
        StringBuffer SQL = new StringBuffer();
	for(int i = 0; i < 6; i++)
	{
            if( SqlText[i] != null )
            {
                SQL.append(SqlText[i]);
                if( i == 2 )
                {
                    IDVariant AddWC = new IDVariant();
                    //Give chance for DOCUMENT to modify string
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if( AddWC.stringValue().length() > 0 )
                    {
                        if( SqlText[i].length() == 0 )
                            SQL.append(" where ");
                        else
                            SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
                
            }
        }
        
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    
    /**
     * Validation is handed entirely to MDOInit, which receives the reason code and the error flag
     * variant to set.
     */
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
	return "";
    }

    public static VMODULEDOCUMENTCOLLEGATI CreateVMODULEDOCUMENTCOLLEGATI()
    {
        // The no-argument form passes null for both the entry point and the IMDB, so with
        // ClassName unset it yields an instance without an entry point.
        return CreateVMODULEDOCUMENTCOLLEGATI(null, null);
    }
    
    public static VMODULEDOCUMENTCOLLEGATI CreateVMODULEDOCUMENTCOLLEGATI(Object mainfrm, Object imdb)
    {
        return CreateVMODULEDOCUMENTCOLLEGATI(mainfrm, imdb, null);
    }
    
    /**
     * When ClassName is set, mainfrmCF is used only if mainfrm is null; if both are null, no
     * object is created and null is returned.
     */
    public static VMODULEDOCUMENTCOLLEGATI CreateVMODULEDOCUMENTCOLLEGATI(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        VMODULEDOCUMENTCOLLEGATI newobj = null;
        if (ClassName == null) {
            newobj = new VMODULEDOCUMENTCOLLEGATI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        }
        else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application itself; a dotted name is
                // split at its last dot, so "a.b.Doc" looks up the component "a.b" and asks it for
                // "Doc".
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (VMODULEDOCUMENTCOLLEGATI)app.CreateDocument(ClassName);
                }
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (VMODULEDOCUMENTCOLLEGATI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else {
                        // A missing component is reported through the application's debug object
                        // with the requested class name attached, and the method returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateVMODULEDOCUMENTCOLLEGATI", "Can't find component " + CompNameSpace + " while handling VMODULEDOCUMENTCOLLEGATI class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * Changes the factory target for all later CreateVMODULEDOCUMENTCOLLEGATI calls across the
     * process, since ClassName is static.
     */
    public static synchronized void SetClassName(String cn)
    {
	ClassName = cn;
    }
	
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        // The concept is written into the shared static metadata, so it applies to every instance;
        // only the single property descriptor is locked during the write.
        DOMDObj MD = GetDOMD_VMODULEDOCUMENTCOLLEGATI();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR){
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * The form name comes from the metadata, but OnShow may change it through the variant; an
     * empty name after that returns null and opens nothing.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }
    
    public static boolean IsMyInstance(Object obj)
    {
        // False for null, and true for any subclass instance as well as for this class.
        return obj instanceof VMODULEDOCUMENTCOLLEGATI;
    }
    
    /**
     * FullName true returns the package-qualified name; when Glb.ClassWithPackage reports no
     * package, the plain getName result is returned in both cases.
     */
    public static String GetClassName(boolean FullName)
    {
        // When the short name is requested and the class has a package, the package and its dot
        // are removed. For example, "ValraTo.VMODULEDOCUMENTCOLLEGATI" gives
        // "VMODULEDOCUMENTCOLLEGATI".
        return FullName ? VMODULEDOCUMENTCOLLEGATI.class.getName() : Glb.ClassWithPackage(VMODULEDOCUMENTCOLLEGATI.class) ? VMODULEDOCUMENTCOLLEGATI.class.getName().substring(VMODULEDOCUMENTCOLLEGATI.class.getPackage().getName().length() + 1) : VMODULEDOCUMENTCOLLEGATI.class.getName();
    }
    
    /**
     * Query results are passed to the entry point's doc helper when one is set, with this document
     * as the source.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
    
    /**
     * Named-property lookups are forwarded to the doc helper the same way, letting it fill in
     * PropertyDefinition for this document.
     */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }

  
}
