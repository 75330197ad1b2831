/*
 * Loads fixed-size tables of hole dimensions from a text file when constructed and keeps them in
 * package-visible arrays. The constructor calls loadC_HolesData once and stores its result in
 * allOK, so callers must check allOK before using the arrays. The loader reads records strictly in
 * order: nine name lines, then the tABT, tCE, tR, tFH and tP rows. Each line comes from
 * getNextLine, which skips comment and blank lines.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class C_HolesData {

    private final String EXTENSION = ".chd";       // Расширение файла
    private final String FILENAME  = "C_HolesData"; // Имя файла с данными

    String[] name_Hole = new String[9];

    protected boolean allOK = false;

    private String dataLine;

    private BufferedReader dataFile; // Открытый файл данных, закрывается конструктором

    TypeABT[] tABT = new TypeABT[18];
    TypeCE[] tCE = new TypeCE[7];
    TypeR[] tR = new TypeR[14];
    TypeFH[] tFH = new TypeFH[19];
    TypeP[] tP = new TypeP[9];

    public C_HolesData() {
        try {
            allOK = loadC_HolesData();
        } finally {
            // Файл закрывается при любом исходе загрузки, в том числе при исключении
            if (dataFile != null) try { dataFile.close(); } catch (IOException e) {}
        }
    } // C_HolesData

    private boolean loadC_HolesData() {
        // The path is relative, so the file is looked up in the process's current working
        // directory.
        String dataFilePath = FILENAME + EXTENSION;
        try {
            // A missing file throws FileNotFoundException, which is an IOException, and the load
            // reports false with every table still empty.
            dataFile = new BufferedReader(new InputStreamReader(new FileInputStream(dataFilePath)));
        } catch (IOException e) {
            return false;
        }

        for (int i=0; i<name_Hole.length; i++) {
            // Names are taken whole, without tokenising, so a name line may contain spaces as long
            // as it does not begin with one.
            if (!getNextLine(dataFile)) return false; name_Hole[i] = dataLine;
        }

        // A row must hold at least as many whitespace-separated numbers as fields read, nine here;
        // extras are ignored. Too few throw NoSuchElementException and non-numeric text throws
        // NumberFormatException; neither is caught, so both escape the constructor.
        for (int i=0; i<tABT.length; i++) {
            // If the file ends early the method returns false, with the earlier rows filled and
            // the later entries null.
            if (!getNextLine(dataFile)) return false;
            tABT[i] = new TypeABT();
            StringTokenizer st = new StringTokenizer(dataLine);
            tABT[i].bD = Float.valueOf(st.nextToken());
            tABT[i].d = Float.valueOf(st.nextToken());
            tABT[i].d1 = Float.valueOf(st.nextToken());
            tABT[i].d2 = Float.valueOf(st.nextToken());
            tABT[i].d3 = Float.valueOf(st.nextToken());
            tABT[i].l = Float.valueOf(st.nextToken());
            tABT[i].l1 = Float.valueOf(st.nextToken());
            tABT[i].l2 = Float.valueOf(st.nextToken());
            tABT[i].l3 = Float.valueOf(st.nextToken());
        }

        for (int i=0; i<tCE.length; i++) {
            if (!getNextLine(dataFile)) return false;
            tCE[i] = new TypeCE();
            StringTokenizer st = new StringTokenizer(dataLine);
            tCE[i].bD = Float.valueOf(st.nextToken());
            tCE[i].d = Float.valueOf(st.nextToken());
            tCE[i].d1 = Float.valueOf(st.nextToken());
            tCE[i].d2 = Float.valueOf(st.nextToken());

            tCE[i].l = Float.valueOf(st.nextToken());
            tCE[i].l1 = Float.valueOf(st.nextToken());
            tCE[i].l2 = Float.valueOf(st.nextToken());
        }

        // Row widths differ per table: 7 numbers for tCE, 5 for tR, 13 for tFH and 10 for tP; the
        // row counts come from the array lengths, 18, 7, 14, 19 and 9.
        for (int i=0; i<tR.length; i++) {
            if (!getNextLine(dataFile)) return false;
            tR[i] = new TypeR();
            StringTokenizer st = new StringTokenizer(dataLine);
            tR[i].bD = Float.valueOf(st.nextToken());
            tR[i].d = Float.valueOf(st.nextToken());
            tR[i].d1 = Float.valueOf(st.nextToken());
            tR[i].l = Float.valueOf(st.nextToken());
            tR[i].r = Float.valueOf(st.nextToken());
        }

        for (int i=0; i<tFH.length; i++) {
            if (!getNextLine(dataFile)) return false;
            tFH[i] = new TypeFH();
            StringTokenizer st = new StringTokenizer(dataLine);
            tFH[i].dF = Float.valueOf(st.nextToken());
            tFH[i].dH = Float.valueOf(st.nextToken());
            tFH[i].d = Float.valueOf(st.nextToken());
            tFH[i].d1 = Float.valueOf(st.nextToken());
            tFH[i].d2 = Float.valueOf(st.nextToken());
            tFH[i].d3 = Float.valueOf(st.nextToken());
            tFH[i].l = Float.valueOf(st.nextToken());
            tFH[i].l1 = Float.valueOf(st.nextToken());
            tFH[i].l2 = Float.valueOf(st.nextToken());
            tFH[i].l3 = Float.valueOf(st.nextToken());
            tFH[i].alfa = Float.valueOf(st.nextToken());
            tFH[i].p = Float.valueOf(st.nextToken());
            tFH[i].a = Float.valueOf(st.nextToken());
        }

        for (int i=0; i<tP.length; i++) {
            if (!getNextLine(dataFile)) return false;
            tP[i] = new TypeP();
            StringTokenizer st = new StringTokenizer(dataLine);
            tP[i].d = Float.valueOf(st.nextToken());
            tP[i].d1 = Float.valueOf(st.nextToken());
            tP[i].d2 = Float.valueOf(st.nextToken());
            tP[i].d3 = Float.valueOf(st.nextToken());
            tP[i].bL = Float.valueOf(st.nextToken());
            tP[i].l = Float.valueOf(st.nextToken());
            tP[i].l1 = Float.valueOf(st.nextToken());
            tP[i].l2 = Float.valueOf(st.nextToken());
            tP[i].p = Float.valueOf(st.nextToken());
            tP[i].a = Float.valueOf(st.nextToken());
        }

        return true;
    } // loadC_HolesData()

    // Чтение следующей строки данных, пропуская комментарии (';'), строки с пробела и пустые строки
    private boolean getNextLine(BufferedReader reader) {
        // Starting with ';' forces at least one read, because the loop condition is tested before
        // any line is fetched.
        dataLine = ";";
        // Example: the lines ";sizes", "", "  5 6" and "5 6" are consumed in turn and only "5 6"
        // is kept. A line beginning with a tab is not skipped.
        while ((dataLine.length() == 0) || (dataLine.charAt(0) == ';') || (dataLine.charAt(0) == ' ')) {
            try {
                dataLine = reader.readLine();
            } catch (IOException e) {
                return false;
            }
            // End of file returns false and leaves dataLine null.
            if (dataLine == null) return false;
        }
        return true;
    } // getNextLine

} // class C_HolesData
