/*
 * Swing window that reads free block sizes and request sizes as space separated numbers and runs
 * every MemoryAllocation strategy on them when Start is pressed. The resulting layout of each
 * strategy is printed into a read-only text area. Help text fills the area until the first run.
 */
package braveLia;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ViewController extends JFrame implements ActionListener {

	/**
	 * Shared singleton; it holds no state, so the four strategy calls below do not affect one
	 * another.
	 */
	MemoryAllocation memoryAllocation = MemoryAllocation.getInstance();
	
	/**
	 * Sizes of the free blocks, separated by whitespace.
	 */
	JTextField freeAreas;
 
	/**
	 * Sizes to allocate, placed in the order given.
	 */
	JTextField newUsedAreas;
	JTextArea result;
	JButton start;
	
	public static void main(String[] args) {
		new ViewController();
	}
	
	/**
	 * Lays out labels on the left and the two fields on the right in the north area, with Start
	 * below them and the scrollable result filling the rest.
	 */
	public ViewController() {
		super();
		setTitle("Operációs rendszerek - Memória allokáció Demo");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		freeAreas = new JTextField(100);		
		newUsedAreas = new JTextField(100);		
		start = new JButton("Start");
		start.addActionListener( this );
		
		JPanel panel1 = new JPanel();	
		panel1.setLayout(new BorderLayout());
		
		JPanel panel2 = new JPanel();	
		panel2.setLayout(new GridLayout(2,1));
		panel2.add(new JLabel("Üres területek:  "));
		panel2.add(new JLabel("Allokálandó területek:  "));
		
		JPanel panel3 = new JPanel();	
		panel3.setLayout(new GridLayout(2,1));
		panel3.add(freeAreas);
		panel3.add(newUsedAreas);
		
		panel1.add(panel2,BorderLayout.WEST);
		panel1.add(panel3);
		
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BorderLayout());
		
		northPanel.add(panel1);
		
		JPanel startPanel = new JPanel();
		startPanel.add(start);
		northPanel.add(startPanel, BorderLayout.SOUTH);
		
		cp.add(northPanel,BorderLayout.NORTH);
		
		
		result = new JTextArea();
		result.setEditable(false);
		// result must already exist here, otherwise printHelp silently does nothing.
		printHelp();
		cp.add(new JScrollPane(result));
		pack();
		// Overrides the size chosen by pack; these bounds apply when the window is not maximized.
		setBounds(100,50,1000,700);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		
		setVisible(true);
	}

	/**
	 * Clears the help text first, so an empty field leaves a blank area rather than stale output.
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		
		result.setText("");
		
		if (freeAreas.getText().trim().length() == 0) {
			return;
		}
		
		if (newUsedAreas.getText().trim().length() == 0) {
			return;
		}
		
		List<Integer> _freeAreas = new LinkedList<Integer>();
 		
		List<Integer> _newUsedAreas = new LinkedList<Integer>();
		
		// StringTokenizer splits on whitespace; any token that is not an integer throws, the
		// exception text is shown, and no strategy runs.
		try {			
			StringTokenizer st = new StringTokenizer(freeAreas.getText());		
			while (st.hasMoreTokens()) {
				_freeAreas.add(new Integer(st.nextToken()));				
			}
			
			st = new StringTokenizer(newUsedAreas.getText());
			while (st.hasMoreTokens()) {
				_newUsedAreas.add(new Integer(st.nextToken()));						
			}
			
		} catch (Exception e) {
			result.append(e.toString() + "\n");
			return;
		}
					
		result.setText("Eredmény:");
		
		// Mindegyik stratégia kimenetelét kiiratjuk
		
		List<MemoryAllocation.Item> firstFit = memoryAllocation.firstFit(_freeAreas, _newUsedAreas);
		result.append("\nFirst fit: ");
		printSolution(firstFit);
		List<MemoryAllocation.Item> nextFit = memoryAllocation.nextFit(_freeAreas, _newUsedAreas);
		result.append("\nNext fit: ");
		printSolution(nextFit);
		List<MemoryAllocation.Item> bestFit = memoryAllocation.bestFit(_freeAreas, _newUsedAreas);
		result.append("\nBest fit: ");
		printSolution(bestFit);
		List<MemoryAllocation.Item> worstFit = memoryAllocation.worstFit(_freeAreas, _newUsedAreas);
		result.append("\nWorst fit: ");
		printSolution(worstFit);
	}

	
	/**
	 * Prints USED blocks in brackets and FREE blocks bare, e.g. 100 [212] 288. Zero-size
	 * remainders left by exact fits are skipped. A null layout, meaning some request did not fit,
	 * prints the failure message instead.
	 */
	private void printSolution(List<MemoryAllocation.Item> items){
		if (items != null) {
			for (MemoryAllocation.Item item : items) {
				if (item.getSize() > 0) {
					if (item.getStatus() == MemoryAllocation.Status.FREE)	{
						result.append(item.getSize()+" ");
					}
					else {
						result.append("["+item.getSize()+"] ");
					}
				}
			}
		}
		else
		{
			result.append("Nem lehetséges.");
		}
	}
	
	/**
	 * Guarded against a null result because it writes into the text area.
	 */
	private void printHelp(){
		if (result == null) {
			return;
		}
		
		result.setText("");
		
		result.append("Használat:\n");
	    result.append("- Először add meg, hogy mekkora méretű szabad memóriaterületek vannak.\n");
	    result.append("- Ezt követően add meg, hogy mekkora méretű területeket szeretnél lefoglalni.\n");
	    result.append("- Végül a 'Start' gomb megnyomásával megjelenik a foglalások utáni memóriakép. A foglalt területek szögletes zárójelben, a szabad területek zárójelek nélkül jelennek meg.\n");
	    result.append("\n");
	    result.append("Ha valamely stratégiát alkalmazva nem teljesíthető az összes kérés, akkor a 'Nem lehetséges.' felirat jelenik meg.\n");
	    result.append("A méretekre vonatkozó adatokat szóközökkel válaszd el. A beviteli mezőbe csak számokat írj.\n");
	    result.append("\n");
	    result.append("\n");
	    result.append("\n");
	    result.append("\n");
	    result.append("\n");
	    result.append("----------------------------\n");
	    result.append("Névjegy:\n");
	    result.append("\n");
	    result.append("\n");
	    result.append("Operációs rendszerek - Memória allokáció Demo\n");
	    result.append("\n");
	    result.append("Készült a Budapesti Műszaki és Gazdaságtudományi Egyetem Villamosmérnöki és Informatikai Kar Operációs Rendszerek (BMEVIMIA219) tárgy hallgatói számára.\n");
	    result.append("\n");
	    result.append("Minta Csoport, 2011 (http://inf.example)\n");
	    result.append("Készítette: Minta Péter (peter.minta [at] mail [dot] example)\n");	    
	}
}
