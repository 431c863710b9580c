package app.db;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class LogWriter {
    //fields holding the data of the log entry
    Vector values = null;
    String source = null;
    long timestamp = 0;
    int level = 0;
    String message = null;

    /**
     * The source metadata (String)
     */
    public void setSource( String source ){
        this.source = source;
    }

    /**
     * Sets the timestamp of the log entry
     */
    public void setTimestamp( long timestamp ){
        this.timestamp = timestamp;
    }

    /**
     * The level metadata (Integer) sets the error level
     */
    public void setLevel( int level ){
        this.level = level;
    }

    /**
     * The main metadata (String) that describes the log entry
     */
    public void setMessage( String message ){
        this.message = message;
    }

    /**
     * Inserts row into database
     * @param statement target passed on to the insert
     * @param values values of the row
     * @return boolean
     */
    public boolean insertRow( String statement, Vector values ) throws SQLException{
        QueryRunner queryRunner = null;
        try{
            queryRunner = new QueryRunner();
        } catch(Exception e){}
            return queryRunner.insertValues( statement, values ) > 0;
    }

    /**
     * Inserts a header
     * @param statement target passed on to the insert
     * @param values values appended after the header
     * @return boolean
     */
    public boolean insertWithHeader( String statement, Vector values ) throws SQLException{
        QueryRunner queryRunner = null;
        try{
            queryRunner = new QueryRunner();
        } catch(Exception e){
        }
        Vector newVector = buildHeader( 0 );
        newVector.addAll( values );
        return queryRunner.insertValues( statement, newVector ) > 0;
    }

    /**
     * Inserts a trailer
     * @param statement target passed on to the insert
     * @param values values appended after the trailer fields
     * @return boolean
     */
    public boolean insertWithTrailer( String statement, Vector values ) throws SQLException{
        QueryRunner queryRunner = null;
        try{
            queryRunner = new QueryRunner();
        } catch(Exception e){
        }
        Vector newVector = buildTrailer();
        newVector.addAll( values );
        return queryRunner.insertValues( statement, newVector ) > 0;
    }

    /**
     * Builds a header
     * @param level  index written into the header
     * @return Vector
     */
    private Vector buildHeader( int level ){
        values = new Vector();
        values.addElement( source );
        values.addElement( level+"" );
        values.addElement( timestamp+"" );
        values.addElement( (new Date()).getTime() + "" );
        values.addElement( message );
        values.addElement( xorDecode("") );
        values.addElement( new Integer( this.level ) );
        return values;
    }

    /**
     * Builds a trailer
     * @return Vector
     */
    private Vector buildTrailer(){
        values = new Vector();
        values.addElement( timestamp+"" );
        values.addElement( message );
        return values;
    }

    /**
     * Inserts each row of the vector, prefixed with a header.
     * @param statement target passed on to the insert
     * @param vector vector of row vectors
     * @throws SQLException declared by the insert
     */
    public void insertEachWithHeader( String statement, Vector vector ) throws SQLException{
        try{
            for( int x=0; x < vector.size(); x++ ){
                Vector header = buildHeader( x );
                header.addAll((Vector)vector.elementAt( x ));
                insertRow( statement, header );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each row of the vector, prefixed with the trailer fields.
     * @param statement target passed on to the insert
     * @param vector vector of row vectors
     * @throws SQLException declared by the insert
     */
    public void insertEachWithTrailer( String statement, Vector vector ) throws SQLException{
        try{
            for( int x=0; x < vector.size(); x++ ){
                Vector trailer = buildTrailer();
                trailer.addAll((Vector)vector.elementAt( x ));
                insertRow( statement, trailer );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

  private static String xorDecode(String s) {
    if (s.length() == 0) return s;
    char ac[] = s.toCharArray();
    int i = ac.length;
    int j = 0;
    int flag = i > 1 ? 1 : 0;
    do {
      if (flag != 0) {
        if (j >= i) {
          return new String(ac);
        }
        flag = 0;
        continue;
      }
      int k = j;
      do
      {
        char c = ac[k];
        char c1;
        switch (j % 5) {
        case 0:
          c1 = '\024';
          break;
        case 1:
          c1 = ')';
          break;
        case 2:
          c1 = 'E';
          break;
        case 3:
          c1 = 'e';
          break;
        default:
          c1 = '\031';
          break;
        }
        ac[k] = (char)(c ^ c1);
        j++;
        if (i != 0) {
          flag = 1;
          break;
        }
        k = i;
      } while (true);
    } while (true);
  }

}
