/*
 * Text pane that treats each span from a '[' to the next ']' as a hotspot, shown bold blue, and
 * keeps those spans aligned with the text as the user edits. setText scans the text into
 * HotSpotVector. keyReleased compares the new length with old_Text_Length and then shifts, grows,
 * trims or drops hotspots and restyles them. A right-click on a hotspot offers its slash-separated
 * choices, and picking one replaces the span through ReplaceHotSpotText, which adjusts the list by
 * hand instead of scanning again. old_Text_Length must match the document after every change,
 * since each edit is measured against it.
 */
package NordeVex.IO;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class PlanITEditorPane extends JTextPane implements KeyListener,MouseListener, ActionListener {

  /**
   * Holds TextHotSpot objects in text order as found by GenerateHotSpots; later edits change their
   * positions in place.
   */
  protected Vector HotSpotVector;
  /**
   * Hotspot a popup menu was opened on, read by actionPerformed when a menu item is picked.
   */
  protected TextHotSpot LastHotSpot=null;
  protected int old_Text_Length=0;

  public PlanITEditorPane() {
    super();
    HotSpotVector = new Vector();

    addKeyListener(this);
    addMouseListener(this);
  }

  //implement a new setText in order have some hotspots.
  public void setText(String text) {
    // The old caret is kept so that it can be restored, or reset to 0 when the new text is shorter
    // than that position.
    int tmp_caret = getCaretPosition();
    super.setText(text);
    // text must not be null, since its length is read here.
    old_Text_Length=text.length();
    // The scan must follow super.setText because GenerateHotSpots reads the text back from the
    // document.
    GenerateHotSpots();
    SetAttributesForHotSpots();
    if(text.length()<tmp_caret) {
      setCaretPosition(0);
    }else{
      setCaretPosition(tmp_caret);
    }

  }

  protected void SetAttributesForHotSpots(){
    
    // Every character is first reset to plain black, with replace set to true, so that no styling
    // from earlier hotspot positions remains; each current hotspot range is then painted bold
    // blue.
    StyledDocument doc    = (StyledDocument)getDocument();
    SimpleAttributeSet sas = new SimpleAttributeSet();
    StyleConstants.setBold(sas,false);
    StyleConstants.setForeground(sas,Color.black);
    doc.setCharacterAttributes(0,doc.getLength(),sas,true);

    SimpleAttributeSet sas_hotspot = new SimpleAttributeSet();
    StyleConstants.setBold(sas_hotspot,true);
    StyleConstants.setForeground(sas_hotspot,Color.blue);
    for(int i=0;i<HotSpotVector.size();i++){
      TextHotSpot hs=(TextHotSpot)HotSpotVector.get(i);
      doc.setCharacterAttributes(hs.getStartPoint(),hs.getLength(),sas_hotspot,true);

    }
  }

  /**
   * Unlike setText, this keeps the current hotspot list and only restyles it, so ranges already
   * adjusted by hand stay in place.
   */
  public void setTextWithoutHotSpots(String text) {
    int tmp_caret = getCaretPosition();
    super.setText(text);
    old_Text_Length=text.length();

    SetAttributesForHotSpots();

    if(text.length()<tmp_caret) {
      setCaretPosition(0);
    }else{
      setCaretPosition(tmp_caret);
    }
   }

  protected void GenerateHotSpots(){

    HotSpotVector.removeAllElements();

    //Parse Text
    String tmp_text=getText();
    // Each '[' pairs with the first ']' after it. Example "a [x/y] b" gives start 2 and length 5,
    // and the stored text is "[x/y", which keeps '[' but leaves out ']'. An unmatched '[' ends the
    // scan.
    int position=tmp_text.indexOf('[');
    String tmp;
    boolean is_valid=true;
    while(position!=-1 && is_valid) {
       int end_position=tmp_text.indexOf(']',position);
       if(end_position!=-1){
         tmp = tmp_text.substring(position,end_position);
         HotSpotVector.add(new TextHotSpot(position, end_position-position+1, tmp));
         position=tmp_text.indexOf('[',end_position);
       }else{
         is_valid=false;
       }
    }
  }

  public void keyPressed(KeyEvent evt)   {
  }



  private void deleteHotSpotsInBetween(int start_position, int end_position){
    for(int i=0; i<end_position-start_position;i++){
     TextHotSpot tmp=findHotSpot(i);
     if(tmp!=null){
       if(tmp.getStartPoint()>=start_position&&
          tmp.getStartPoint()+tmp.getLength()<=end_position){
         tmp.setLength(0);
      }
     }
    }
  }

  private void modifyHotSpotsInSelection(Vector hs,int value){
    // Only deletion is handled here, and zero length marks a hotspot for removal by
    // CleanOutEmptyHotSpots.
    if(value<0){         //we have a delete
      for(int i=0;i<hs.size();i++){
        ((TextHotSpot)hs.get(i)).setLength(0);
      }
    }else{
    }
  }

  public void keyReleased(KeyEvent evt) {
    //Here we check whether the text length changed and adjust the
    //hotspot regions accordingly (deleting or adding characters)
    int length=getText().length();
    int delta=length-old_Text_Length;
    int caret=getCaretPosition();

    if(delta!=0){
      if(delta<0){
        // After a deletion the caret sits where the removed text began, so caret-delta is where it
        // used to end; hotspots lying wholly inside that range are emptied.
        Vector hot_spots=findHotSpots(caret-delta,caret);
        modifyHotSpotsInSelection(hot_spots,delta);

          // A hotspot crossing the end of the deleted range keeps only its part after that end and
          // now starts at the caret.
          TextHotSpot tmp2=findHotSpot(caret-delta);
          if(tmp2!=null){
             tmp2.setLength(tmp2.getStartPoint()+tmp2.getLength()-caret+delta);
             tmp2.setStartPosition(caret);
          }
          // A hotspot crossing the start of the deleted range is cut back to end at the caret:
          // with start 2, length 5 and caret 4 its length becomes 2.
          TextHotSpot tmp=findHotSpot(caret);
          if(tmp!=null){
             int new_length=tmp.getStartPoint()+tmp.getLength()-caret;
             tmp.setLength(tmp.getLength()-new_length);
          }
          modifyHotSpots(caret-delta,delta);
      }else{        //a character is added
        // For typing, caret-delta is where the insertion began. A hotspot around that point grows,
        // unless the text follows its last character, and modifyHotSpots shifts every hotspot
        // starting at or after it.
        TextHotSpot tmp=findHotSpot(caret-delta);
        // Example: hotspot start 2 length 5; typing one character at 4 gives caret 5 and delta 1,
        // so 4 lies inside and 4<7 and the length becomes 6, while modifyHotSpots(4,1) leaves it
        // where it is because 2<4.
        if(tmp!=null && caret-delta<tmp.getStartPoint()+tmp.getLength()){
           tmp.setLength(tmp.getLength()+delta);
        }
        modifyHotSpots(caret-delta,delta);
      }
    }
    // Stored after each key so that the next release only measures the change made since then.
    old_Text_Length = length;
    CleanOutEmptyHotSpots();
    SetAttributesForHotSpots();
    repaint();
  }

  public void keyTyped(KeyEvent evt){}

  /**
   * A hotspot covers positions start+1 to start+length (see isPositionInSpot); if several match,
   * the last one in the vector is returned.
   */
  protected TextHotSpot findHotSpot(int position){
    TextHotSpot t_hot_spot=null;
    int element_nr=HotSpotVector.size();
    for(int i=0;i<element_nr;i++){
      TextHotSpot tmp=(TextHotSpot)HotSpotVector.get(i);
      if(tmp.isPositionInSpot(position)){
        t_hot_spot=tmp;
      }
    }
    return t_hot_spot;
  }

  protected void refreshHotSpotDisplays(){
  }



    protected Vector findHotSpots(int start, int end){
    Vector vect=new Vector();

    // Bounds are swapped so that either order works, because keyReleased passes them from the
    // larger to the smaller.
    if(start>end){
      int tmp=end;
      end=start;
      start=tmp;
    }

    int i=start;
    while(i<end){
      TextHotSpot tmp=findHotSpot(i);
      if(tmp!=null){
        //we have a hotspot, so count the marker[]
        int last_position=tmp.getStartPoint()+tmp.getLength();
        // Jumps past the end of the hotspot so that it is not checked again, and a hotspot is
        // added only if it lies wholly within start..end.
        i=last_position+1;
        if(tmp.getStartPoint()>=start && last_position<=end){
          vect.add(tmp);
        }
      }else{
        i++;
      }
    }

    return vect;
    }

    public String getHotSpotValue(TextHotSpot hot_spot){
      //[asdf/asdf] => asdf/asdf
      String s=hot_spot.getText();
      int pos_begin=0;
      int lenth=s.length();
      String s_tmp;
      s_tmp=s.substring(pos_begin,lenth);
      // Strips a leading '[' and a trailing ']' when present, so "[x/y" and "[x/y]" both give
      // "x/y".
      if(s_tmp.charAt(0)=='['){
        pos_begin++;
      }
      if(s_tmp.charAt(s_tmp.length()-1)==']'){
        lenth--;
      }
      s=s.substring(pos_begin,lenth);
      return s;
    }

  public void mouseClicked(MouseEvent evt){
    if(evt.getID() == MouseEvent.MOUSE_CLICKED)
    {
       PlanITEditorPane tpLocal = (PlanITEditorPane) evt.getSource();
       // The click is first turned into a caret position so that the hotspot under the mouse can
       // be found.
       tpLocal.setCaretPosition(tpLocal.viewToModel(evt.getPoint()));
       TextHotSpot tmp;
       if ((tmp = findHotSpot(tpLocal.getCaretPosition())) != null) {
         if (SwingUtilities.isRightMouseButton(evt)) {
         //create a menu
         JPopupMenu menu = new JPopupMenu();
         String s=getHotSpotValue(tmp);
         StringTokenizer st = new StringTokenizer(s,"/");
         JMenuItem item;
         // Single tokens are listed only when the value holds a '/'; the whole value is always
         // added as a final item.
         if(st.countTokens()>1){
           while(st.hasMoreTokens()){
             item = new JMenuItem(st.nextToken());
             item.addActionListener(this);
             menu.add(item);
           }
         }
         item = new JMenuItem(getHotSpotValue(tmp));
         menu.add(item);
         item.addActionListener(this);
         LastHotSpot=tmp;

         menu.show(tpLocal,evt.getX()-45,evt.getY());

       } else {
         // always select whole hotspot
         if(true) {
           tpLocal.getCaret();
           // A left click selects the whole hotspot range, start to start+length.
           tpLocal.setSelectionStart(tmp.getStartPoint());
           tpLocal.setSelectionEnd(tmp.getStartPoint()+tmp.getLength());
         }
       }
       }
     }
  }

  public void mouseEntered(MouseEvent evt){}
  public void mouseExited(MouseEvent evt){}
  public void mousePressed(MouseEvent evt){}
  public void mouseReleased(MouseEvent evt){}

  public void actionPerformed(ActionEvent a){
    Object s=a.getSource();
    if(s instanceof JMenuItem){
      String action_name = ( (JMenuItem) s).getText();
      // The label of the chosen item becomes the new hotspot text.
      ReplaceHotSpotText(LastHotSpot,action_name);
      old_Text_Length = getText().length();
    }
  }

  protected void modifyHotSpots(int start_position, int value){
    System.out.println("ModifyHotSpot: start_position "+start_position+" ChangeValue:"+value);
    if(value!=0){
      for(int i=0;i<HotSpotVector.size();i++){
        TextHotSpot hs=(TextHotSpot)HotSpotVector.get(i);
        // Only hotspots starting at or after start_position move; those before it keep their
        // place.
        if(hs.hasToChange(start_position)){
           hs.setStartPosition(hs.getStartPoint()+value);
        }
      }
    }
  }

  private void CleanOutEmptyHotSpots(){
    // Empty hotspots are collected first and removed in a second pass so that the vector is not
    // changed while it is being indexed.
    Vector tmp_vect=new Vector();
    TextHotSpot tmp_hot_spot=null;
    for(int i=0;i<HotSpotVector.size();i++){
      tmp_hot_spot=(TextHotSpot)HotSpotVector.get(i);
      if(tmp_hot_spot.getLength()==0){
        tmp_vect.add(tmp_hot_spot);
      }
    }
    for(int i=0;i<tmp_vect.size();i++){
      tmp_hot_spot=(TextHotSpot)tmp_vect.get(i);
      HotSpotVector.remove(tmp_hot_spot);
    }
  }

  public void ReplaceHotSpotText(TextHotSpot hot_spot, String action_name) {

    //length of the new value
    int new_value_length=action_name.length();

    //modify text
    String old_text=getText();
    int beginning=0;
    if(hot_spot.getStartPoint()>0){
       beginning=hot_spot.getStartPoint();
    }
    // Old text before the hotspot plus the new value plus old text after it; for example,
    // replacing "[a/b]" at 2 with "a" shrinks the text by 4.
    String begin_string=old_text.substring(0, beginning);
    String end_string=old_text.substring(hot_spot.getStartPoint() + hot_spot.getLength(), old_text.length());

    String new_text=begin_string+action_name+end_string;

    //MODIFY HOTSPOTS
    //modify length of hotspot in vector, and change all hotspots behind this one
    int old_length=hot_spot.getLength();

    // Hotspots after the replaced span move by the length difference, -4 in that example, before
    // this hotspot's own length is set; its stored text stays as it was.
    modifyHotSpots(hot_spot.getStartPoint()+hot_spot.getLength(),new_value_length-old_length);
    hot_spot.setLength(action_name.length());

    setTextWithoutHotSpots(new_text);
  }


  protected class TextHotSpot{

    private int StartPoint;
    private int Length;
    private String Text;

    public TextHotSpot(int start_point, int length, String text){
      this.StartPoint=start_point;
      this.Length=length;
      this.Text=text;
    }

    public String getText(){
      return Text;
    }

    public void setStartPosition(int pos){
      StartPoint=pos;
    }

    public void setLength(int l){
      Length=l;
    }

    public String toString(){
      return "Start: "+StartPoint+" Length: "+Length;
    }

    /**
     * The start position itself is excluded and start+length is included; for start 2 and length 5
     * that is 3 to 7.
     */
    public boolean isPositionInSpot (int po) {
      boolean in_spot=false;
      if (po>StartPoint && po<=(StartPoint+Length)) {
        in_spot=true;
      }
      return in_spot;
    }

    public int getStartPoint(){
      return StartPoint;
    }

    public int getLength(){
      return Length;
    }

    public boolean hasToChange(int position){

      boolean result=false;
      if(StartPoint>=position){
        result=true;
      }
      return result;
    }

  }
}
