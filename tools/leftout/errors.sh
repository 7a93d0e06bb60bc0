#!/bin/bash
# Writes target/compile-errors.json: for each left-out .java file of $WT, the first error javac gives
# for it when all left-out .java files are compiled together against the build's classes (run after a
# build or relist; readme_leftout.py names these errors).
export WT=${WT:-$(pwd)}; cd $WT
out=target/leftout-javac; rm -rf $out; mkdir -p $out
grep '\.java$' left-out.txt | sed 's|^|src/main/java/|' > target/leftout-java.txt
javac -nowarn -proc:none -implicit:none -Xprefer:source -Xmaxerrs 100000 -encoding UTF-8 -d $out \
  -cp target/classes:$(cat target/cp.txt) -sourcepath src/main/java:stubs/main @target/leftout-java.txt > target/leftout-javac.log 2>&1
python3 - <<'PY'
import re,json,os
WT=os.environ['WT']
log=open(WT+'/target/leftout-javac.log',encoding='utf-8',errors='replace').read().splitlines()
first={}
for i,l in enumerate(log):
    m=re.match(r'src/main/java/(\S+?\.java):\d+: error: (.*)',l)
    if m and m.group(1) not in first:
        sym=''
        for k in range(i+1,min(i+5,len(log))):
            s=re.match(r'\s+symbol:\s+(.*)',log[k])
            if s: sym=' ('+s.group(1).strip()+')'; break
        first[m.group(1)]=(m.group(2)+sym).rstrip(';')
json.dump(first,open(WT+'/target/compile-errors.json','w'),indent=0,sort_keys=True)
print(len(first),'left-out .java files with errors of their own')
PY
