/*
 * Runs a LWUIT unit converter as a MIDlet. startApp builds a main form with two number fields that
 * convert into each other, and the menu commands set which of the four mode flags is on. Area mode
 * adds a third row for ares, and removedInputThree tracks it so the row is added or removed only
 * once per switch. The currency form converts between Kshs, dollar and pound fields using usdRate
 * and gbpRate, which readRecord loads from an RMS store and the settings form saves through
 * writeRecord. Each displayed result passes through setPrecision, which truncates the digits
 * instead of rounding.
 */
package converter;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.M3G;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.animations.Transition3D;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.table.TableLayout;
import com.sun.lwuit.util.Resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class converter_2 extends MIDlet implements ActionListener{

    //Define some constants
	private final double haToare = 100.0;
	/**
	 * Area factors between hectares, acres and ares. Each reverse factor is the reciprocal of its
	 * forward one; for example, 1 ha is 100 are, so areToha is 0.01.
	 */
	private final double haToacre = 2.47105381;
	private final double acreToha = 0.404685;
	private final double acreToare = 40.4685;
	private final double areToha = 0.01;
	private final double areToacre = 0.024710538;
	/**
	 * Starts true because startApp does not place the ares row. addInputThree clears it and
	 * removeInputThree sets it again, and the text listeners write to inputThree only while it is
	 * false.
	 */
	private boolean removedInputThree = true;
	/**
	 * Scratch values that hold the last parsed input after the listener has multiplied it in place
	 * by the conversion factor.
	 */
	private float numOne = 0;
	private float numTwo = 0;
	/**
	 * Kshs per dollar and per pound, matching the settings labels "1$:" and "1£:". They stay 0
	 * until readRecord runs, and readRecord sets them to 77 and 130 when the store is empty.
	 */
	private float usdRate = 0;
	private float gbpRate = 0;
	private Image logo;
	/**
	 * Shared by writeRecord, readRecord and closeRecord. Each opener reassigns it, so closeRecord
	 * closes whichever store handle was opened last.
	 */
	private RecordStore recordStore = null;
    //Commands
    private final static int DIST_CMD  = 1;
    /**
     * Command ids that the main form's actionPerformed switches on. They must stay distinct from
     * each other, but the currency form's local ids can reuse them because that form has its own
     * listener.
     */
    private final static int MASS_CMD = 2;
    private final static int TEMP_CMD = 3;
    private final static int CURRENCY_CMD = 4;
    private final static int ABOUT_CMD = 5;
    private final static int EXIT_CMD = 6;
    private final static int AREA_CMD = 7;

    /**
     * Static, so every instance shares one Command object per menu entry. They are added only to
     * the main form.
     */
    private static Command cmdExit = new Command("Exit", EXIT_CMD);
    private static Command cmdAbout = new Command("About", ABOUT_CMD);
    private static Command cmdDist = new Command("Distance", DIST_CMD);
    private static Command cmdTemp = new Command("Temperature", TEMP_CMD);
    private static Command cmdMass = new Command("Mass", MASS_CMD);
    private static Command cmdCurrency = new Command("Currency", CURRENCY_CMD);
    private static Command cmdArea     = new Command("Area", AREA_CMD);

    /**
     * Mode flags read by both field listeners. Each command case sets all four so that exactly one
     * is true, and the first true flag in the if-else chain decides the conversion.
     */
    private boolean dist;
    private boolean mass;
    private boolean temp;
    private boolean area;

    //Form components
    private TextField inputOne;
    /**
     * The three main-form fields are created once in startApp and reused across modes. Switching
     * modes clears their text but keeps their listeners.
     */
    private TextField inputTwo;
    private TextField inputThree;
    private Label lblIntro;
    private Label lblOne;
    private Label lblTwo;
    private Label lblThree;
    /**
     * The main form. showAbout compares against it to decide whether to use cube transitions, and
     * the currency form's Back command returns to it.
     */
    private Form f;
    private Form aboutForm;
    private Form currencyForm;
    private Form settingsForm;
    /**
     * Kept as a field so addInputThree can build row-7 constraints on the same 8x3 table after
     * startApp has finished.
     */
    private TableLayout layout;
    /**
     * method to write to a RecordStore
     */
	public void writeRecord(){
		
		// Slide transition for the error dialogs. A failure to open the store is reported, and the
		// write below is still attempted.
		Transition trans;
	 trans = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
	 Command okCommand = new Command ("OK");
		
		try {
			// Opening with true creates the store if it is missing. Each successful open must be
			// matched by one closeRecordStore, which callers do through closeRecord.
			recordStore =RecordStore.openRecordStore("BCRecordStore", true);
			
		} catch (Exception error) {
					Dialog.show("Boogey Converter", "Error "+error.toString(), okCommand, new Command[]
		                                        { okCommand }, Dialog.TYPE_INFO, null, 0, trans);
		}
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			DataOutputStream outputDataStream = new DataOutputStream (outputStream);
			
		
			// A record is 8 bytes: the dollar rate followed by the pound rate. readRecord reads
			// them back in the same order.
			outputDataStream.writeFloat(usdRate);
			outputDataStream.writeFloat(gbpRate);
			outputDataStream.flush();
			
			byte[] outputRecord = outputStream.toByteArray();
			// addRecord appends a new record on every save and never overwrites an old one.
			// readRecord walks all records and keeps the last pair read.
			recordStore.addRecord(outputRecord,0, outputRecord.length);
			outputStream.reset();
			
			outputStream.close();
			outputDataStream.close();
			
		} catch (Exception error) {
			
			Dialog.show("Boogey Converter", "Error Writing "+error.toString(), okCommand, new Command[]
		                                        { okCommand }, Dialog.TYPE_INFO, null, 0, trans);
		}
	}
	
	/**
	 * method to read from a RecordStore
	 */
	public void readRecord(){
		
		Transition trans;
		trans = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
		Command okCommand = new Command ("OK");
			
			try {
				recordStore =RecordStore.openRecordStore("BCRecordStore", true);
				
			} catch (Exception error) {
						Dialog.show("Boogey Converter", "Error "+error.toString(), okCommand, new Command[]
			                                        { okCommand }, Dialog.TYPE_INFO, null, 0, trans);
			}
			try {
				// The 100-byte buffer is larger than the 8-byte record. getRecord copies into this
				// array, and the input stream reads straight from it.
				byte[] byteInputData = new byte[100];
				ByteArrayInputStream inputStream = new ByteArrayInputStream(byteInputData);
				DataInputStream inputDataStream = new DataInputStream (inputStream);
				
				//check if number of Records is 0 and write record
				if(recordStore.getNumRecords() == 0){
					// Default rates used on the first run, when the store has no records yet.
					usdRate = 77;
					gbpRate = 130;
					// writeRecord opens the store again, so it is closed here first and the
					// caller's one closeRecord closes it.
					closeRecord();
					writeRecord();
				}
				
				//read values from the record store
				for(int x = 1; x <= recordStore.getNumRecords();x++){
				
			           // Record ids in RMS start at 1. Each pass loads one record into the shared
			           // buffer, and later records overwrite the rates read from earlier ones.
			           recordStore.getRecord(x,byteInputData,0);
			            
			            usdRate = inputDataStream.readFloat();
			            gbpRate = inputDataStream.readFloat();
			                                    
			            // Rewinds the stream to the buffer start so the next record's two floats
			            // are read from offset 0 and not from offset 8.
			            inputStream.reset();
					
				}
				inputDataStream.close();
			
			} catch (Exception error) {
				
				Dialog.show("Boogey Converter", "Error Writing "+error.toString(), okCommand, new Command[]
			                                        { okCommand }, Dialog.TYPE_INFO, null, 0, trans);
			}
		
	}

	//Method to close record
	 public void closeRecord(){
	       // Closing balances one earlier open. If the store is already fully closed, the failure
	       // is shown in a dialog and is not rethrown.
	       try {
				recordStore.closeRecordStore();
				
			} catch (Exception error) {
				
				Transition trans = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
				Command okCommand = new Command ("OK");
				Dialog.show("Boogey Converter", "Error "+error.toString(), okCommand, new Command[]
		                                   { okCommand }, Dialog.TYPE_INFO, null, 0, trans);
						
			}
	    }
    
	@Override
    public void startApp(){
        // Must come before any LWUIT component or dialog is created.
        Display.init(this);
        //Try to access theme resource for LWUIT.The resource is in the jar;
        try
                {
                    Resources r;
                    // Loads the first theme in the resource file. If loading fails, an error
                    // dialog is shown and the form is built with the default look.
                    r = Resources.open("/LWUITtheme.res");
                    UIManager.getInstance().setThemeProps(r.getTheme(r.getThemeResourceNames()[0]));

                } catch (Throwable ex)
                {
                	Dialog.show("Error",ex.getMessage(), "OK", null);

                }
       
        //Set dist to true, it is the starting option
        dist = true;
        mass = false;
        temp = false;
        area = false;
        //Create labels for the Form
        lblIntro = new Label("DISTANCE");
        lblOne = new Label("Km   : ");
        lblTwo = new Label("Miles: ");
        //Create TextFields
        inputOne = new TextField();
        // Each field accepts only decimal digits, so input is normally numeric. Parse failures
        // still reach the catch blocks, for example a lone ".".
        inputOne.setInputModeOrder(new String[]{"123"});
        inputOne.setConstraint(TextField.DECIMAL);
        inputTwo = new TextField();
        inputTwo.setInputModeOrder(new String[]{"123"});
        inputTwo.setConstraint(TextField.DECIMAL);
        inputThree = new TextField();
        inputThree.setInputModeOrder(new String[]{"123"});
        inputThree.setConstraint(TextField.DECIMAL);

        //Define the Form
        f = new Form("Boogey Converter");
        // An 8-row, 3-column table. Rows 0, 2, 4 and 6 hold blank spacer labels, row 1 holds the
        // mode title, rows 3 and 5 hold label-field pairs, and row 7 is left for the ares row.
        layout  = new TableLayout(8,3);
        f.setLayout(layout);
        //TableLayout.Constraint when adding a component
        TableLayout.Constraint constraint = layout.createConstraint(0,0);
        constraint.setHorizontalSpan(3);
        f.addComponent(constraint,new Label(" "));
        constraint = layout.createConstraint(1,1);
        constraint.setHorizontalSpan(2);
        lblIntro.setAlignment(Label.LEFT);
        f.addComponent(constraint,lblIntro);
        constraint = layout.createConstraint(2,0);
        constraint.setHorizontalSpan(3);
        f.addComponent(constraint,new Label(" "));

        //Row for first conversion value
        constraint = layout.createConstraint(3,0);
        lblOne.setAlignment(Label.LEFT);
        constraint.setWidthPercentage(30);
        f.addComponent(constraint,lblOne);
        constraint = layout.createConstraint(3,1);
        constraint.setWidthPercentage(45);
        f.addComponent(constraint, inputOne);
        // The empty string that the field listeners compare against. It is final so the anonymous
        // listeners can capture it.
        final String n = "";
       // Converts from the first field into the second, and also into ares in area mode. For
       // example, 10 km gives 10*0.621 = 6.21 miles, and 2 ha gives 4.9421 acres and 200 ares.
       inputOne.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent evt)
        {
            
        	
        	// An empty first field resets the other visible fields to "0" and does not parse.
        	if(n.equals(inputOne.getText().toString())){
        		if(!removedInputThree){
        			
        		inputThree.setText("0");
        		}
        		inputTwo.setText("0");
        	}else{
        		try {
					
        			
        			//Obtain the userinput from the first TextField and convert to float
        			numOne = (float)Double.parseDouble(inputOne.getText().toString());
        			if(dist) {
        				
        			//Perform Distance Conversion
        				numOne = (float)(numOne * 0.621);
           
        				inputTwo.setText(""+ setPrecision(numOne, 4));
        			}else if(mass){
        				//Perform Mass Conversion
        				numOne = (float)(numOne * 2.2046);
        				inputTwo.setText(""+ setPrecision(numOne, 4));
        			}else if(temp){
        				//Perform Temperature Conversion
        				numOne = (float)(1.8 * numOne) + 32;
        				inputTwo.setText(""+ setPrecision(numOne, 4));
        			}
        			else if(area){
        				//Perform Area conversion
        				float ares = (float)(numOne * haToare);
        				float acres = (float)(numOne * haToacre);
        				inputTwo.setText(""+ setPrecision(acres, 4));
        				inputThree.setText(""+ setPrecision(ares, 4));
        			}
        		}catch(Throwable ex){
					Dialog.show("Error", ex.toString()+"\n\nPlease Provide Currect Values", "OK", null);
        		}
        		}
        }
       });
       

       // Spacer row between the two input rows.
       constraint = layout.createConstraint(4,0);
       constraint.setHorizontalSpan(3);
       f.addComponent(constraint, new Label(" "));
       //Row for second conversion value
       constraint = layout.createConstraint(5,0);
       constraint.setWidthPercentage(30);
       lblTwo.setAlignment(Label.LEFT);
       f.addComponent(constraint,lblTwo);
       constraint = layout.createConstraint(5,1);
       constraint.setWidthPercentage(40);
       f.addComponent(constraint,inputTwo);
       // Reverse conversions from the second field. For example, 10 miles gives 16.103 km, 10 lbs
       // gives 4.536 kg, and 212 F gives 0.5556*180, about 100.008 C.
       inputTwo.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent evt)
           {
        	   
           	if(n.equals(inputTwo.getText().toString())){
        		// Only touches inputThree while the ares row is on the form.
        		if(!removedInputThree){
        			inputThree.setText("0");
        		}
           		inputOne.setText("0");
           	}else{
           	
           		//Obtain the userinput from the second TextField and convert to float
           		try {
       				numTwo = (float)Double.parseDouble(inputTwo.getText().toString());

       				if(dist) {
           				//Perform Distance Conversion
           				numTwo = (float)(numTwo*1.6103);
           				inputOne.setText(""+ setPrecision(numTwo, 4));
           			}else if(mass){
           				//Perform Mass Conversion
           				numTwo = (float)(numTwo *0.4536);
           				inputOne.setText(""+ setPrecision(numTwo, 4));
           			}else if(temp){
           				//Perform Temperature Conversion
           				numTwo = (float)(0.5556 * (numTwo - 32));
           				inputOne.setText(""+ setPrecision(numTwo, 4));
           				
           			}else if(area){
           				//Perform Area Conversion
           				float ares = (float)(numTwo * acreToare);
           				numTwo = numTwo * (float)acreToha;
           				inputOne.setText(""+ setPrecision(numTwo, 4));
           				inputThree.setText(""+ setPrecision(ares, 4));
           			}
       				}catch(Throwable ex){
       					Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
           			}
           	}
           }
         });
       
       constraint = layout.createConstraint(6,0);
       constraint.setHorizontalSpan(3);
       f.addComponent(constraint, new Label(" "));
       // All seven main commands route to this class's actionPerformed.
       f.addCommand(cmdExit);
       f.addCommand(cmdAbout);
       f.addCommand(cmdCurrency);
       f.addCommand(cmdArea);
       f.addCommand(cmdTemp);      
       f.addCommand(cmdMass);
       f.addCommand(cmdDist);
       f.addCommandListener(this);
       //Show the Form
       f.show();
    }
	@Override
	public void actionPerformed(ActionEvent evt)
    {
       
        // Dispatches by the id each static Command was created with. Mode cases reset the flags,
        // relabel the rows and clear the fields so no stale result stays next to a new unit.
        Command cmd = evt.getCommand();
        switch (cmd.getId())
        {
         case DIST_CMD:
             // Leaving area mode removes the ares row only if it is present, which keeps
             // removeComponent from running on a component that is not there.
             if(!removedInputThree){
             	removeInputThree();
             }
        	 dist = true;
        	 mass = false;
        	 temp = false;
        	 area = false;
             lblIntro.setText("DISTANCE");
             lblIntro.setAlignment(Label.LEFT);
             lblTwo.setAlignment(Label.LEFT);
             lblOne.setAlignment(Label.LEFT);
             lblOne.setText("Km   : ");
             lblTwo.setText("Miles: ");
             // Clearing avoids showing a value converted under the previous mode's units.
             inputOne.setText("");
             inputTwo.setText("");
            break;
          case MASS_CMD:
              if(!removedInputThree){
              	removeInputThree();
              }
         	 mass = true;
         	 dist = false;
         	 temp = false;
         	 area = false;
             lblIntro.setText("MASS");
             lblIntro.setAlignment(Label.LEFT);
             lblTwo.setAlignment(Label.LEFT);
             lblOne.setAlignment(Label.LEFT);
             lblOne.setText("Kgs: ");
             lblTwo.setText("Lbs: ");
             inputOne.setText("");
             inputTwo.setText("");
             break;
          case TEMP_CMD:
        	  if(!removedInputThree){
                	removeInputThree();
                }
         	 temp = true;
         	 dist = false;
         	 mass = false;
         	 area = false;
             lblIntro.setText("TEMPERATURE");
             lblIntro.setAlignment(Label.LEFT);
             lblTwo.setAlignment(Label.LEFT);
             lblOne.setAlignment(Label.LEFT);
             lblOne.setText("° C: ");
             lblTwo.setText("° F: ");
             inputOne.setText("");
             inputTwo.setText("");
             break;
          case CURRENCY_CMD:
       	      // Opens the currency form, which reloads the rates from the store each time.
       	      showCurrency();
             break;
          case ABOUT_CMD:
        	  // Passes the main form so the About form's Back returns here.
        	  showAbout(f);
        	  break;
          case EXIT_CMD:
       	   // Calls notifyDestroyed directly, so no cleanup runs before the MIDlet ends.
       	   destroyApp(true);
            break;
          case AREA_CMD:
        	  // Area mode switches the flags first and then adds the ares row only when it is
        	  // absent, so repeated Area commands do not stack rows.
        	  dist = false;
        	  mass = false;
        	  temp = false;
        	  area = true;
        	  lblIntro.setText("AREA");
              lblIntro.setAlignment(Label.LEFT);
              lblTwo.setAlignment(Label.LEFT);
              lblOne.setAlignment(Label.LEFT);
              lblOne.setText("Hectares:");
              lblTwo.setText("Acres   :");
              inputOne.setText("");
              inputTwo.setText("");
              if(removedInputThree){
              	addInputThree();
              }
              inputThree.setText("");
        	  break;
        }
  }

     public void pauseApp() {
    }

     public void destroyApp(boolean unconditional) {
         // Tells the platform the MIDlet has ended, whatever unconditional is.
         notifyDestroyed();
    }
     
     /**
      * Places the ares label and field in row 7 and clears the flag. Callers check the flag first
      * so the row is not added twice. The field keeps its listener, so it is added on the first call only.
      */
     public void addInputThree(){
      		// Must be read before lblThree is reassigned below, because a non-null lblThree is
      		// what marks later calls.
      		boolean firstCall = lblThree == null;
      		removedInputThree = false;
      		// A new label is made on each call. removeInputThree removes this latest one, since
      		// lblThree then refers to it.
      		lblThree = new Label ("Ares    :");
           TableLayout.Constraint constraint = layout.createConstraint(7,0);
           constraint.setWidthPercentage(40);
           f.addComponent(constraint, lblThree);
           constraint = layout.createConstraint(7,1);
           constraint.setWidthPercentage(40);
           f.addComponent(constraint, inputThree);
           if(firstCall)
           inputThree.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent e)
               {
            	   String n = "";
            	 	if(n.equals(inputThree.getText().toString())){
            	 		inputOne.setText("0");
                   		inputTwo.setText("0");
            	 	}else{
            	 		try {
							
							float numberThree = (float)Double.parseDouble(inputThree.getText().toString());
							//Perform area conversion
							float acres = (float)(numberThree * areToacre);
							float hectares = (float)(numberThree * areToha);
							inputTwo.setText(""+ setPrecision(acres, 4));
               				inputOne.setText(""+ setPrecision(hectares, 4));
						} catch (Throwable ex) {
							Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
						}
            	 	}  	
               }
           }); 
       }
     public void removeInputThree(){
    	
    	 	// Removes the current label and the shared field but keeps the field's listener, so a
    	 	// later addInputThree can reuse it without adding a second listener.
    	 	f.removeComponent(lblThree);
    	 	f.removeComponent(inputThree);
    	 	removedInputThree = true;
     }
     
     
     /**
      * Builds a new About form on each call. The current argument is the form the Back command
      * returns to, which lets both the main and currency forms share this screen.
      */
     public void showAbout(final Form current){
    	 Command back = new Command("Back");
    	 
    	 // A 7-row, 2-column table: a title row, blank spacers, two label-value rows, and the
    	 // read-only text area at the bottom.
    	 TableLayout tblLayout = new TableLayout(7,2);
    	 aboutForm = new Form("About Converter");
    	 aboutForm.setLayout(tblLayout);
    	 TableLayout.Constraint con = tblLayout.createConstraint(0,0);
    	 Label lblAbout = new Label("Boogey Converter"); 
    	 lblAbout.setAlignment(Component.CENTER);
    	 con.setHorizontalSpan(2);
    	 aboutForm.addComponent(con,lblAbout);
    	 
    	 con = tblLayout.createConstraint(1, 0);
    	 con.setHorizontalSpan(2);
    	 
    	 aboutForm.addComponent(con, new Label(" "));
    	 //Display Developer information
    	 con = tblLayout.createConstraint(2, 0);
    	  Label lblDeveloper = new Label("Developer: ") ;
    	 lblDeveloper.setAlignment(Component.LEFT);
    	 aboutForm.addComponent(con,  lblDeveloper);
    	 con = tblLayout.createConstraint(2,1);
    	 Label lblName = new Label("Jane Doe");
    	 lblName.setAlignment(Component.LEFT);
    	 aboutForm.addComponent(con, lblName);
    	 con = tblLayout.createConstraint(3,0);
    	 con.setHorizontalSpan(2);
    	 aboutForm.addComponent(con, new Label(" "));
    	 
    	 //Version number
    	 con = tblLayout.createConstraint(4,0);
    	 Label lblVersion = new Label("Version  : ");
    	 lblVersion.setAlignment(Component.LEFT);
    	 aboutForm.addComponent(con,lblVersion);
    	 con = tblLayout.createConstraint(4,1);
    	 Label version = new Label("0.7.2");
    	 version.setAlignment(Component.LEFT);
    	 aboutForm.addComponent(con, version);
    	 con = tblLayout.createConstraint(5,0);
    	 con.setHorizontalSpan(2);
    	 aboutForm.addComponent(con, new Label(" "));
    	 con = tblLayout.createConstraint(6,0);
    	 con.setHorizontalSpan(2);
    	 // Read-only so the About text cannot be edited. Its content comes from aboutMsg.
    	 TextArea aboutText = new TextArea(aboutMsg(),2,2);
    	 aboutText.setEditable(false);
    	 aboutForm.addComponent(con,aboutText);
    	 aboutForm.addCommand(back);
    	 
    	 // Any command on this form, and Back is the only one, shows the caller's form again.
    	 aboutForm.addCommandListener(new ActionListener() {
                 public void actionPerformed(final ActionEvent evt) {
                     
                     current.show();

     }
    	 
     });    	 
    	 // prepare an animation
         if ((current == f) && is3dEnabled()){
            
             Transition out = Transition3D.createCube(300, true);
             Transition in = Transition3D.createCube(300, false);
             aboutForm.setTransitionInAnimator(in);
             aboutForm.setTransitionOutAnimator(out);
     }
         aboutForm.show();

}
       public void showCurrency(){
   	   // Reads the rates and then closes once to balance readRecord's open. After this call,
   	   // usdRate and gbpRate hold the last saved pair or the defaults.
   	   readRecord();
   	   closeRecord();
       final TextField ksh = new TextField();
       ksh.setInputModeOrder(new String[]{"123"});
       ksh.setConstraint(TextField.DECIMAL);
       final TextField usd = new TextField();
       usd.setInputModeOrder(new String[]{"123"});
       usd.setConstraint(TextField.DECIMAL);
       final TextField gbp = new TextField();
       gbp.setInputModeOrder(new String[]{"123"});
       gbp.setConstraint(TextField.DECIMAL);
       TableLayout cLayout = new TableLayout(6, 2);
   	   currencyForm = new Form("Currency Conversion");
   	   currencyForm.setLayout(cLayout);
   	   // Shared empty-string sentinel for the three currency listeners. Clearing a field sets the
   	   // other two to "0".
   	   final String n = "";
       // Kshs to both currencies by division. For example, 770 Kshs at rates 77 and 130 gives
       // 10.00 dollars and 5.92 pounds, truncated to two places. A zero rate makes the quotient
       // Infinity or NaN, which setPrecision returns unchanged.
       ksh.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent evt)
           {
        	   
        	   
        	   if(n.equals(ksh.getText().toString())){
        		   usd.setText("0");
        		   gbp.setText("0");
        	   }else{
        		   try {
        			
        		   float input = (float)Double.parseDouble(ksh.getText().toString());
        		   // The rates are read when the listener runs, not when the form is built, so
        		   // rates saved from the settings form apply to the next conversion on this form.
        		   float dollar = input/usdRate;
        		   float pound = input/gbpRate;
        		   usd.setText("" + setPrecision(dollar, 2));
        		   gbp.setText("" + setPrecision(pound, 2));
   			} catch (Throwable ex) {
   				Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
   			}
        	   }
           }
         });
       // Dollars go to Kshs first, and the pound value is derived from those Kshs. For example, 10
       // dollars gives 770 Kshs and 5.92 pounds.
       usd.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent evt)
           {
        	   

        	   if(n.equals(usd.getText().toString())){
        		   ksh.setText("0");
        		   gbp.setText("0");
        	   }else{
        		   try {
						float input = (float)Double.parseDouble(usd.getText().toString());
        		   
        		   float shs = input*usdRate;
        		   float pound = shs/gbpRate;
        		   ksh.setText(""+ setPrecision(shs,2));
        		   gbp.setText(""+ setPrecision(pound,2));
   			} catch (Throwable ex) {
   				Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
   			}
        	   }
           }
         });
       
       // Pounds go through Kshs to dollars. For example, 2 pounds gives 260 Kshs and 260/77, which
       // is about 3.376, shown as 3.37.
       gbp.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent evt)
           {
        	   

        	   if(n.equals(gbp.getText().toString())){
        		   ksh.setText("0");
        		   usd.setText("0");
        	   }else{
        		   try {
						
        		   float input = (float)Double.parseDouble(gbp.getText().toString());
        		   float shs = input*gbpRate;
        		   float dollar = shs/usdRate;
        		   ksh.setText(""+setPrecision(shs, 2));
        		   usd.setText("" + setPrecision(dollar, 2));
        		
   			} catch (Throwable ex) {
   				Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
   			}
        	   }
           }
         });
       
       
       
       
       // A 6-row, 2-column table with spacer rows 0, 2 and 4 and label-field rows 1, 3 and 5.
       TableLayout.Constraint constraint = cLayout.createConstraint(0,0);
       constraint.setHorizontalSpan(2);
       currencyForm.addComponent(constraint,new Label(" "));
       constraint = cLayout.createConstraint(1,0);
       constraint.setWidthPercentage(30);
       currencyForm.addComponent(constraint,new Label("Kshs:"));
       constraint = cLayout.createConstraint(1,1);
       constraint.setWidthPercentage(40);
       currencyForm.addComponent(constraint,ksh);
       constraint = cLayout.createConstraint(2,0);
       constraint.setHorizontalSpan(2);
       currencyForm.addComponent(constraint, new Label(" "));
       
       constraint = cLayout.createConstraint(3,0);
       constraint.setWidthPercentage(30);
       currencyForm.addComponent(constraint,new Label("$   :"));
       constraint = cLayout.createConstraint(3,1);
       constraint.setWidthPercentage(40);
       currencyForm.addComponent(constraint,usd);
       constraint = cLayout.createConstraint(4,0);
       constraint.setHorizontalSpan(2);
       currencyForm.addComponent(constraint,new Label(" "));
       constraint = cLayout.createConstraint(5,0);
       constraint.setWidthPercentage(30);
       currencyForm.addComponent(constraint,new Label("£   :"));
       constraint = cLayout.createConstraint(5,1);
       constraint.setWidthPercentage(40);
       currencyForm.addComponent(constraint,gbp);
      
       // Compile-time constants, so the anonymous listener below can use them as switch case
       // labels. Their values only have to be unique within this form.
       final int SETTINGS_CMD = 1;
	   final int ABT_CMD   = 2;
	   final int BACK_CMD = 3;
	   final int EXT_CMD   = 4;
	   Command cSettings = new Command("Settings" ,SETTINGS_CMD);
	   Command cAbout = new Command("About" ,ABT_CMD);
	   Command cBack = new Command("Back",BACK_CMD);
	   Command cExit  = new Command("Exit", EXT_CMD);
	   
       currencyForm.addCommand(cExit);
       currencyForm.addCommand(cAbout);
       currencyForm.addCommand(cSettings);
       currencyForm.addCommand(cBack);
      //create anonymous InnerClass for currencyForm
       currencyForm.addCommandListener(new ActionListener(){
           public void actionPerformed(ActionEvent evt)
           {
        	   
                 Command cmd = evt.getCommand();
                 switch (cmd.getId())
                 {
                    case SETTINGS_CMD:
                       showSettings();
                       break;
                    case ABT_CMD:
                    	showAbout(currencyForm);
                    	break;
                    // Returns to the main form. That form keeps its mode and field contents
                    // because it is not rebuilt.
                    case BACK_CMD:
                    	f.show();
                    	break;
                    case EXT_CMD:
                    	destroyApp(true);
                    	break;
                 }
           }
         });
       //Use 3D cube transitions when M3G is available
       		 if (is3dEnabled())
       		 {
       			 Transition out = Transition3D.createCube(300, true);
       			 Transition in = Transition3D.createCube(300, false);
       			 currencyForm.setTransitionInAnimator(in);
       			 currencyForm.setTransitionOutAnimator(out);
       		 }
       currencyForm.show();
  }

       /**
        * Truncates the float's string form to at most the given number of digits after the point
        * and never rounds. For example, 3.14159 with 4 places gives "3.1415", and 1.2345678E-5
        * gives "1.2345E-5".
        */
       public String setPrecision(float value, int places){
    	   
    	   
    	   String text = "" + value;
    	   String output = "";
    	   int length = text.length();
    	   int x = 0;
    	   int exponentStart;
    	 
    	   //check for presence of exponential value for small numbers
    	   if(text.indexOf('E') != -1){
    		   // For exponent notation, the mantissa is copied up to the place limit or until 'E',
    		   // whichever comes first, and then the full exponent is appended. For example,
    		   // "1.0E-5" gives "1.0" plus "E-5".
    		   exponentStart = text.indexOf('E');
    		   
    		   String exponent = text.substring(exponentStart);
    		  
    		  // The loop runs up to index of the point plus places, which covers the integer
    		  // digits, the point and the decimal places.
    		  for(x = 0; x <= (text.indexOf('.') + places); x++){
    			  // A mantissa shorter than the limit gets a single "0" and stops, so the padding
    			  // is one digit and not the full width.
    			  if(x == length){
    				  output = output + "0";
    				  break;
    			  }else if(text.charAt(x) == 'E'){
    				  break;
    			  }else{
    				  output = output + text.charAt(x);
    			  }
    		  }
    		  output = output + exponent;
    	   }else if(text.indexOf('.') != -1){
    		   // execute this if there is decimal point'
    		   for(x = 0; x <= (text.indexOf('.') + places); x++){
    			  // Same single-zero padding. For example, "2.5" with 4 places gives "2.50",
    			  // because the loop reaches the end of the string at index 3.
    			  if(x == length){
    				  output = output + "0";
    				  break;
    			  }else{
    				  output = output + text.charAt(x);
    			  }
    		  }
    		 
    		  
    	   }else {
    	     // Reached when the text has neither 'E' nor '.', such as "NaN" or "Infinity", and
    	     // returns it as is.
    	     output = output + value;
    	   }
    	   return output;
       }
       public void showSettings(){
           	// The fields sit in a container with its own 6x2 table, and that container is the
           	// form's only component.
           	Container cont = new Container();
           	TableLayout dLayout = new TableLayout(6,2);
           	TableLayout.Constraint c = dLayout.createConstraint();
           	settingsForm = new Form("Exchange Rates in Kshs");
           	cont.setLayout(dLayout);
           	
           c = dLayout.createConstraint(0,0);
           cont.addComponent(c, new Label(" "));
           c = dLayout.createConstraint(1,0);
           c.setWidthPercentage(30);
           cont.addComponent(c, new Label("1$:"));
           c = dLayout.createConstraint(1,1);
           // The rate fields start empty on each visit, so the current rates are not shown here.
           final TextField us = new TextField();
           us.setInputModeOrder(new String[]{"123"});
           us.setConstraint(TextField.DECIMAL);
           c.setWidthPercentage(45);
           cont.addComponent(c, us);
           c = dLayout.createConstraint(2,0);
           cont.addComponent(c, new Label(" "));
           c = dLayout.createConstraint(3,0);
           c.setWidthPercentage(30);
           cont.addComponent(c, new Label("1£:"));
           c = dLayout.createConstraint(3,1);
           c.setWidthPercentage(45);
           final TextField p = new TextField();
           p.setConstraint(TextField.DECIMAL);
           p.setInputModeOrder(new String[]{"123"});
           
           
           cont.addComponent(c, p);
           c = dLayout.createConstraint(4,0);
           cont.addComponent(c, new Label(" "));
           c = dLayout.createConstraint(5,0);
           c.setHorizontalSpan(2);
           cont.addComponent(c,new TextArea("Use this Screen\nTo Adjust Exchange Rates",3,20));
           // Compared by reference in the listener below, so both commands are final fields
           // captured from this call.
           final Command cmdSave = new Command("Save");
           final Command cmdCancel = new Command("Cancel");
          
         settingsForm.addCommand(cmdSave);
         settingsForm.addCommand(cmdCancel);
         settingsForm.addComponent(cont);
         settingsForm.addCommandListener(new ActionListener(){
        	 public void actionPerformed (ActionEvent evt){
        		 Command cmd = evt.getCommand();
        		 // Cancel returns to the currency form without touching the rates.
        		 if(cmd == cmdCancel){
                     
        			 currencyForm.show();
        		 }else if(cmd == cmdSave){
        			 Transition trans;
        			 trans = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
        			 Command ok = new Command("OK");
        			 String n = "";
        			  // Requires both fields to be filled. If either is empty, a dialog is shown
        			  // and the rates and the store are left unchanged.
        			  if(us.getText().toString().equals(n) || p.getText().toString().equals(n)){
        				  settingsForm.setTintColor(0x8f000000);
                          Dialog.show("Exchange Rates", "Null Values Not Allowed. Please Enter Values for Dollar and Pound", ok, new Command[]
                                { ok }, Dialog.TYPE_INFO, null, 0, trans);
        			  }else{
        				  try{
        					  settingsForm.setTintColor(0x8f000000);
        					  
        					  // Both rates are parsed before either changes, so a rate that is not a
        					  // number leaves the saved ones in use.
        					  float newUsdRate = (float)Double.parseDouble(us.getText().toString());
        					  gbpRate = (float)Double.parseDouble(p.getText().toString());
        					  usdRate = newUsdRate;
        					  // Appends the new pair as a fresh record, and closeRecord then
        					  // balances writeRecord's open. Because readRecord keeps the last
        					  // record, these rates are the ones loaded next time.
        					  writeRecord();
        					  closeRecord();
        					  // The dialog waits for OK, and only then is the currency form shown
        					  // again.
        					  Dialog.show("Exchange Rates", "New Exchange Rates Have Been Saved", ok, new Command[]
        		                                        { ok }, Dialog.TYPE_INFO, null, 0, trans);
                             currencyForm.show();
                             
        				  }catch(Throwable ex){
        					  Dialog.show("Error",ex.toString()+"\n\nPlease Provide Correct Values", "OK", null);
        				  }


    }
        	 
         }
         }
         });
        settingsForm.show();
       }
       
	/**
	 * Supplies the text for the About form's read-only text area.
	 */
	public String aboutMsg(){
    	   
    	   return "© Acme Labs 2010\nE-mail:\ndev@mail.example";
       }
	
	/**
	 * Reports whether the device supports M3G. Both forms check it before building cube
	 * transitions, which need M3G.
	 */
	public boolean is3dEnabled() {
        if (M3G.isM3GSupported()) {
           return true;
        }
		return false;
    }

}
